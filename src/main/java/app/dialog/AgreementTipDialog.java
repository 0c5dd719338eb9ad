/*
 * Second reminder about the agreements, whose text and confirm label depend on agreementType.
 * Types 1 and 2 show two links with the login or register label, while type 3 shows one link with
 * the pay label. Confirm calls TipConfirmListener.onConfirm and then dismisses; cancel, back or an
 * outside tap only dismiss. Both link spans open the same routed agreement screen, and
 * AgreementLinkSpan reads agreementType from the enclosing dialog to choose which type to request.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import com.alibaba.android.arouter.launcher.ARouter;

import util.ScreenUtils;
import util.SafeClickListener;

/**
 * 协议二次提醒
 *
 */
public class AgreementTipDialog extends Dialog {

    public Context context;
    /**
     * Expected to be 1, 2 or 3. Any other value leaves spannable null, so the content view gets
     * empty text and the confirm button keeps its layout label.
     */
    public int agreementType;
    public TipConfirmListener listener;
    /**
     * Built in onCreate and handed to tv_content; it stays null unless agreementType matches a
     * branch.
     */
    public SpannableStringBuilder spannable;

    public AgreementTipDialog(@NonNull Context context, int type, TipConfirmListener listener) {
        super(context);
        this.context = context;
        this.agreementType = type;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(attrs);
            // Cancelable, so back presses and outside taps dismiss without calling the listener.
            setCancelable(true);
            setContentView(R.layout.dialog_agreement_tip);

            TextView tv_content = findViewById(R.id.tv_content);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            tv_cancel.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            // The listener runs before dismiss, and only from this button.
            tv_confirm.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onConfirm();
                    }
                    dismiss();
                }
            }));
            // All six strings are loaded whatever the type, but only the pair for agreementType is
            // used.
            String login = context.getResources().getString(R.string.warm_confirm_login);
            String register = context.getResources().getString(R.string.warm_confirm_register);
            String pay = context.getResources().getString(R.string.warm_confirm_pay);
            String login_agreement = context.getResources().getString(R.string.warm_tip_login);
            String register_agreement = context.getResources().getString(R.string.warm_tip_register);
            String pay_agreement = context.getResources().getString(R.string.warm_tip_pay);
            if (agreementType == 1) {
                tv_confirm.setText(login);
                spannable = new SpannableStringBuilder(login_agreement);
                AgreementLinkSpan agreementLinkSpan = new AgreementLinkSpan();
                // 7 to 13 is six characters, and the second link at 14 to 20 starts one character
                // later. Login and register reuse these offsets, so both tip strings must keep
                // their links at these positions.
                spannable.setSpan(agreementLinkSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                PrivacyLinkSpan privacyLinkSpan = new PrivacyLinkSpan();
                spannable.setSpan(privacyLinkSpan, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (agreementType == 2) {
                tv_confirm.setText(register);
                spannable = new SpannableStringBuilder(register_agreement);
                AgreementLinkSpan agreementLinkSpan = new AgreementLinkSpan();
                spannable.setSpan(agreementLinkSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                PrivacyLinkSpan privacyLinkSpan = new PrivacyLinkSpan();
                spannable.setSpan(privacyLinkSpan, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (agreementType == 3) {
                tv_confirm.setText(pay);
                // Type 3 gets only this span, so PrivacyLinkSpan is never attached for it.
                spannable = new SpannableStringBuilder(pay_agreement);
                AgreementLinkSpan agreementLinkSpan = new AgreementLinkSpan();
                spannable.setSpan(agreementLinkSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Required for ClickableSpan taps to be delivered; the transparent highlight hides the
            // pressed-link background.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setHighlightColor(context.getResources().getColor(R.color.color_transparent));
            tv_content.setText(spannable);
        }
    }

    public class AgreementLinkSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View view) {
            // Reads the dialog's agreementType at click time: type 3 requests agreement_type 3,
            // and types 1 and 2 request 1.
            if (agreementType == 3) {
                ARouter.getInstance().build("/mine/setting/activity/AgreementActivity")
                        .withInt("agreement_type", 3)
                        .navigation();
            } else {
                ARouter.getInstance().build("/mine/setting/activity/AgreementActivity")
                        .withInt("agreement_type", 1)
                        .navigation();
            }
        }

        /**
         * Skips super, so the default link styling is replaced by this blue with no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#377EF7"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Opens the agreement screen with agreement_type 2; it is attached only for types 1 and 2.
     */
    public class PrivacyLinkSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View view) {
            ARouter.getInstance().build("/mine/setting/activity/AgreementActivity")
                    .withInt("agreement_type", 2)
                    .navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#377EF7"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Invoked only from the confirm button, just before the dialog dismisses.
     */
    public interface TipConfirmListener {
        void onConfirm();
    }
}
