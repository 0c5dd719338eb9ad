/*
 * Shows a bottom sheet, full width and 80% of the screen high, listing TimeZoneBean entries. A tap
 * clears every selected flag and sets it on the tapped bean; confirm passes the selected bean to
 * the listener and closes, and cancel only closes. The selection lives on the beans themselves, so
 * flags set here remain on the caller's objects after closing, and a bean already flagged before
 * opening counts as chosen.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ModifyParameterSelectTimeZoneAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.TimeZoneBean;

import java.util.List;

import util.SafeClickListener;
import util.ScreenUtils;

/*
【修改参数】时区选择
 */
public class TimeZoneDialog extends Dialog {

    /**
     * timeZones is only set by the list constructor. The other constructors leave it null.
     */
    public Context context;
    public List<TimeZoneBean> timeZones;
    /**
     * Not set by any constructor; it must be supplied through setListener before confirm can
     * report anything.
     */
    public TimeZoneSelectListener listener;
    /**
     * Kept as a field so the click handler can refresh the rows after changing flags.
     */
    public ModifyParameterSelectTimeZoneAdapter adapter;

    /**
     * With this constructor and the next one, timeZones stays null: the list is left empty and
     * confirm finds no selection.
     */
    public TimeZoneDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public TimeZoneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public TimeZoneDialog(@NonNull Context context, List<TimeZoneBean> timeZones) {
        super(context);
        this.context = context;
        this.timeZones = timeZones;
    }

    public void setListener(TimeZoneSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        // E.g. a 2400 px tall screen gives a 1920 px sheet.
        lp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        window.setAttributes(lp);
        this.setCancelable(true);
        this.setContentView(R.layout.dialog_modify_parameter_select_time_zone);

        adapter = new ModifyParameterSelectTimeZoneAdapter();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Skipped when no list was given, leaving the adapter without data.
        if (timeZones != null) {
            adapter.setList(timeZones);
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                // Clearing every flag before setting one keeps exactly one entry selected.
                // position indexes timeZones directly, matching the rows because the adapter was
                // given this list.
                for (int i = 0; i < timeZones.size(); i++) {
                    timeZones.get(i).setSelected(false);
                }
                timeZones.get(position).setSelected(true);
                // Redraws all rows, so both the old and the new selection change on screen.
                TimeZoneDialog.this.adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.tvCancel).setOnClickListener(new SafeClickListener(this::onCancelClicked));
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new SafeClickListener(this::onConfirmClicked));
    }


    /**
     * Returns the first bean flagged selected; null when none is flagged or no list was given.
     */
    public final TimeZoneBean getSelectedTimeZone() {
        for (int i = 0; timeZones != null && i < timeZones.size(); i++) {
            if (timeZones.get(i).isSelected()) {
                return timeZones.get(i);
            }
        }
        return null;
    }

    public final void onCancelClicked(View view) {
        dismiss();
    }


    public final void onConfirmClicked(View view) {
        // With nothing selected, confirm neither notifies nor closes; the sheet stays open.
        if (getSelectedTimeZone() == null) {
            return;
        }
        if (listener != null) {
            // Looked up a second time; the result matches the check above because nothing changes
            // the flags in between.
            listener.onTimeZoneSelected(getSelectedTimeZone());
        }
        dismiss();
    }

    public interface TimeZoneSelectListener {
        void onTimeZoneSelected(TimeZoneBean timeZone);
    }

}
