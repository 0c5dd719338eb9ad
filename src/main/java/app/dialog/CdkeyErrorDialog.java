/*
 * Shows a list of cdkey check errors in a centred, cancelable dialog 90% of the screen wide.
 * onCreate inflates the layout, attaches a DialogCheckCdkeyErrorAdapter to the RecyclerView and
 * hands it the errors list. The confirm button and the close icon both simply dismiss.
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

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.DialogCheckCdkeyErrorAdapter;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;

import java.util.List;

import util.ScreenUtils;

public class CdkeyErrorDialog extends Dialog {
    /**
     * errors is only set by the list constructor. The other two constructors leave it null.
     */
    public Context context;
    public List<CheckCreateCdkeyErrorBean> errors;

    /**
     * Passes straight through to Dialog; errors stays null, so onCreate hands null to the adapter.
     */
    public CdkeyErrorDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public CdkeyErrorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CdkeyErrorDialog(@NonNull Context context, List<CheckCreateCdkeyErrorBean> errors) {
        super(context);
        this.context = context;
        this.errors = errors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // getWindow is used without a null check here, unlike the other dialogs in this package.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // E.g. a 1080 px wide screen gives a 972 px dialog.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(lp);
        // Back and outside touches dismiss it as well as the two buttons.
        this.setCancelable(true);
        this.setContentView(R.layout.dialog_check_cdkey_error);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        DialogCheckCdkeyErrorAdapter dialogCheckCdkeyErrorAdapter = new DialogCheckCdkeyErrorAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(dialogCheckCdkeyErrorAdapter);
        // The list is handed over as given, with no filtering or copying here.
        dialogCheckCdkeyErrorAdapter.setList(errors);

        tv_confirm.setOnClickListener(this::onConfirmClicked);

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    /**
     * Neither button reports back; a caller that needs to know must use Dialog's own dismiss or
     * cancel listeners.
     */
    public final void onConfirmClicked(View view) {
        dismiss();
    }


    public final void onCloseClicked(View view) {
        dismiss();
    }


}
