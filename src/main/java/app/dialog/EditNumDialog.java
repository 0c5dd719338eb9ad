/*
 * Lets the user type or step a purchase quantity limited by stock, and reports the confirmed
 * number through NumConfirmListener. onCreate fills the EditText with defaultNum and binds cancel,
 * confirm, minus and plus. Minus and plus both go through adjustNum, which parses the field, moves
 * the value by one and writes it back. Confirm checks the text, caps it at stock, hides the
 * keyboard, notifies the listener and dismisses. numEditText is assigned only in onCreate, so
 * adjustNum must not run before the dialog has been created.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

import util.SafeClickListener;
import util.ScreenUtils;

public class EditNumDialog extends Dialog {


    public Context context;

    /**
     * Shown as the starting text. It is parsed later with Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    public String defaultNum;

    /**
     * Upper bound for the quantity. A value below 1 turns both step buttons into no-ops.
     */
    public int stock;

    public EditText numEditText;

    public NumConfirmListener listener;

    public EditNumDialog(@NonNull Context context, String defaultNum,int stock, NumConfirmListener listener) {
        super(context);
        this.context = context;
        this.defaultNum = defaultNum;
        this.stock = stock;
        this.listener = listener;
    }


    /**
     * Closes the soft keyboard attached to v's window, and does nothing when the input service or
     * v is null.
     */
    public final void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }


    /**
     * type 1 steps down and type 2 steps up. Any other value only rewrites the parsed number back
     * into the field.
     */
    public final void adjustNum(int type) {
        if (stock < 1) {
            return;
        }
        String text = numEditText.getText().toString().trim();
        // With an empty field neither step applies, so the user has to type a starting value
        // first.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int num = Integer.parseInt(text);
        // 减
        if (type == 1 && num > 1) {
            num--;
        }

        // 加
        if (type == 2) {
            // At the cap the value stays put and an out-of-stock toast is shown. For example,
            // stock 5 with num 5 stays at 5.
            if (num < stock) {
                num++;
            } else {
                Toaster.show(context.getString(R.string.out_of_stock));
            }

        }
        numEditText.setText(num + "");
        // Puts the cursor after the new text so that further typing appends to it.
        numEditText.setSelection(numEditText.getText().toString().trim().length());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_edit_num);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.tv_confirm);
        TextView subtractView = findViewById(R.id.tv_subtract);
        TextView addView = findViewById(R.id.tv_add);
        numEditText = findViewById(R.id.et_num);
        numEditText.setText(defaultNum);
        cancelView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

        confirmView.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = numEditText.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    Toaster.show(context.getResources().getString(R.string.cloud_please_enter_buy_num));
                } else {
                    int buyNum = Integer.parseInt(num);
                    // Zero is rejected with a toast and the dialog stays open for a new entry.
                    if (buyNum == 0) {
                        Toaster.show(context.getResources().getString(R.string.cloud_buy_num_can_not_zero));
                    } else {
                        hideKeyboard(numEditText);
                        // Too large a quantity is clamped, not rejected. For example, typing 12
                        // with stock 10 shows the toast and reports 10.
                        if (buyNum > stock) {
                            Toaster.show(context.getString(R.string.out_of_stock));
                            buyNum = stock;
                        }
                        if (listener != null) {
                            listener.onNumConfirm(buyNum);
                        }
                        dismiss();
                    }
                }
            }
        }));

        // The step buttons use plain listeners, unlike cancel and confirm, which are wrapped in
        // SafeClickListener.
        subtractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adjustNum(1);
            }
        });
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adjustNum(2);
            }
        });
    }

    public interface NumConfirmListener {
        void onNumConfirm(int buyNum);
    }
}
