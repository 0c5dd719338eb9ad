/*
 * Lets the user set the floating view's opacity and hide mode, saving both to PrefsStore as they
 * change. The seek bar's progress becomes a percent label and a 0–255 alpha, both stored and
 * passed to the optional SettingListener. The radio group stores a hide mode of 1, 2 or 3. On
 * open, saved values are read back into the controls; the seek bar's change listener is attached
 * before its restore and the radio group's listener after.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import util.SafeClickListener;
import util.ScreenUtils;
import prefs.PrefsStore;

/**
 * 【浮窗设置】
 */
public class FloatViewSettingDialog extends Dialog {
    public Context context;
    public SettingListener listener;

    public FloatViewSettingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public FloatViewSettingDialog(@NonNull Context context, SettingListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
            setCancelable(true);

            setContentView(R.layout.dialog_float_view_setting);
            SeekBar seekBar = findViewById(R.id.seek_bar);
            TextView tv_progress = findViewById(R.id.tv_progress);
            TextView tvBack = findViewById(R.id.tvBack);
            RadioGroup rg_hide = findViewById(R.id.rg_hide);
            RadioButton rb_hide_no = findViewById(R.id.rb_hide_no);
            RadioButton rb_hide_half = findViewById(R.id.rb_hide_half);
            RadioButton rb_hide_all = findViewById(R.id.rb_hide_all);

            tvBack.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            // 监听进度条变化
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs on every progress change, whether from the user or from the restore
                    // below. Each run writes both the percent and its derived value, and hands
                    // the value to the listener if there is one.
                    tv_progress.setText(progress + "%");
                    // Integer math multiplies before dividing: progress 50 gives 50*255/100 = 127,
                    // and 100 gives 255.
                    int value = progress * 255/100;
                    // Both keys are written together, so after each change the stored percent and
                    // alpha correspond.
                    PrefsStore.putInt("float_view_progress", progress);
                    PrefsStore.putInt("float_view_alpha", value);
                    if (listener != null) {
                        listener.onValueChanged(value);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    
                }
            });
            // Defaults to 100 when nothing is saved, which maps to alpha 255.
            int progress = PrefsStore.getInt("float_view_progress", 100);
            // setProgress notifies the listener only when the value differs from the bar's current
            // progress; if they are equal, the label keeps its layout text and nothing is written.
            seekBar.setProgress(progress);

            // Hide mode defaults to 1; a saved value other than 1, 2 or 3 leaves all three buttons
            // as the layout set them.
            int hideType = PrefsStore.getInt("float_view_hide", 1);
            if (hideType == 1){
                rb_hide_no.setChecked(true);
            }
            if (hideType == 2){
                rb_hide_half.setChecked(true);
            }
            if (hideType == 3){
                rb_hide_all.setChecked(true);
            }
            // Attached after the restore above, so checking the saved button does not write the
            // preference back.
            rg_hide.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each checked id maps to a stored code: no hide is 1, half is 2 and all is 3,
                    // matching the restore above.
                    if(checkedId == rb_hide_no.getId()){
                        PrefsStore.putInt("float_view_hide", 1);
                    }
                    if(checkedId == rb_hide_half.getId()){
                        PrefsStore.putInt("float_view_hide",2);
                    }
                    if(checkedId ==rb_hide_all.getId()){
                        PrefsStore.putInt("float_view_hide", 3);
                    }


                }
            });

        }
    }

    /**
     * 选中项回调
     */
    public interface SettingListener {
        /**
         * Receives the derived 0–255 value, not the percent.
         */
        void onValueChanged(int value);
    }
}
