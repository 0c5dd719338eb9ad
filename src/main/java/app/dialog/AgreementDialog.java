/*
 * Privacy-agreement dialog shown over an Activity, which the user can leave only through its two
 * buttons. Cancel closes the dialog and finishes that Activity. Confirm records acceptance in
 * PrefsStore under "agreement", notifies the optional AgreementListener and closes. For four
 * specific channel values, onCreate rebuilds the agreement text with two clickable spans, each
 * opening the same routed agreement screen with agreement_type 1 or 2.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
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

import com.hb.common.app.CommonApplication;
import com.hb.zhiwenshouji.R;

import tools.DeviceInfoHelper;
import prefs.PrefsStore;

import com.alibaba.android.arouter.launcher.ARouter;

import util.ScreenUtils;

/**
 * 隐私政策弹窗
 *
 */
public class AgreementDialog extends Dialog {

    /**
     * Host Activity, used for sizing and resources, and finished when the user cancels.
     */
    public Activity activity;
    /**
     * Optional; it stays null with the one-argument constructor, and then confirming only saves
     * the flag and dismisses.
     */
    public AgreementListener listener;

    public AgreementDialog(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }

    public AgreementDialog(@NonNull Activity context, AgreementListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // All setup, including setContentView and the button listeners, sits inside this check.
        if (window != null) {
            // Keeps the keyboard hidden when the window opens, and lets the window resize if the
            // keyboard does appear.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            // With no decor padding and a transparent background, only the layout's own background
            // shows, and window padding does not shrink the width set below.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Ninety percent of the screen width, truncated by the int cast: a width of 1080 gives
            // 972.
            attrs.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.9);
            window.setAttributes(attrs);
            // Back presses and outside taps cannot close it, so the user must choose cancel or
            // confirm.
            setCancelable(false);
            setContentView(R.layout.dialog_agreement);

            findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
            findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
            // When the channel matches none of the four values below, the layout's own agreement
            // text is left as it is, with no links.
            String channel = DeviceInfoHelper.getChannel(CommonApplication.instance.getApplicationContext());

            // The four branches differ only in their span offsets. These must match where the two
            // link texts sit in splash_agreement_content; an end past the string's length makes
            // setSpan throw.
            if ("5568431268".equals(channel)) {
                TextView tv_agreement_content = findViewById(R.id.tv_agreement_content);
                String str = activity.getResources().getString(R.string.splash_agreement_content);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
                UserAgreementSpan userAgreementSpan = new UserAgreementSpan();
                // Start is inclusive and end exclusive, so 28 to 34 covers six characters, and the
                // second link starts at 35, one character later.
                spannableString.setSpan(userAgreementSpan, 28, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan();
                spannableString.setSpan(privacyPolicySpan, 35, 41, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the
                // links would draw but not respond. The transparent highlight hides the
                // pressed-link background.
                tv_agreement_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_agreement_content.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                tv_agreement_content.setText(spannableString);
            }
            if ("c3azktyat3".equals(channel)) {
                TextView tv_agreement_content = findViewById(R.id.tv_agreement_content);
                String str = activity.getResources().getString(R.string.splash_agreement_content);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
                UserAgreementSpan userAgreementSpan = new UserAgreementSpan();
                // Same pattern as the first branch shifted by six characters: 34–40 and 41–47.
                spannableString.setSpan(userAgreementSpan, 34, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan();
                spannableString.setSpan(privacyPolicySpan, 41, 47, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_agreement_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_agreement_content.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                tv_agreement_content.setText(spannableString);
            }
            if ("bxc4feaj3k".equals(channel)) {
                TextView tv_agreement_content = findViewById(R.id.tv_agreement_content);
                String str = activity.getResources().getString(R.string.splash_agreement_content);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
                UserAgreementSpan userAgreementSpan = new UserAgreementSpan();
                // 32–38 and 39–45, the same offsets the next channel uses.
                spannableString.setSpan(userAgreementSpan, 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan();
                spannableString.setSpan(privacyPolicySpan, 39, 45, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_agreement_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_agreement_content.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                tv_agreement_content.setText(spannableString);
            }
            if ("6dfw3j468q".equals(channel)) {
                TextView tv_agreement_content = findViewById(R.id.tv_agreement_content);
                String str = activity.getResources().getString(R.string.splash_agreement_content);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
                UserAgreementSpan userAgreementSpan = new UserAgreementSpan();
                spannableString.setSpan(userAgreementSpan, 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan();
                spannableString.setSpan(privacyPolicySpan, 39, 45, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_agreement_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_agreement_content.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                tv_agreement_content.setText(spannableString);
            }
        }
    }

    public class UserAgreementSpan extends ClickableSpan {

        /**
         * Opens the routed agreement screen with agreement_type 1.
         */
        @Override
        public void onClick(@NonNull View view) {
            ARouter.getInstance().build("/mine/setting/activity/AgreementActivity")
                    .withInt("agreement_type", 1)
                    .navigation();
        }

        /**
         * Does not call super, so ClickableSpan's default link color and underline are replaced by
         * this fixed blue with no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0091FF"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Covers the second link range; it uses the same route and styling as UserAgreementSpan but
     * passes agreement_type 2.
     */
    public class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View view) {
            ARouter.getInstance().build("/mine/setting/activity/AgreementActivity")
                    .withInt("agreement_type", 2)
                    .navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0091FF"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Finishing the host Activity means that declining leaves that screen entirely instead of
     * returning to it.
     */
    public final void onCancelClick(View view) {
        dismiss();
        activity.finish();
    }

    public final void onConfirmClick(View view) {
        // The flag is written before the listener runs, so code in onAgree that reads "agreement"
        // already sees true.
        PrefsStore.putBoolean("agreement", true);
        if (listener != null) {
            listener.onAgree();
        }
        dismiss();
    }

    /**
     * Called only on acceptance; declining has no callback and finishes the Activity instead.
     */
    public interface AgreementListener {
        void onAgree();
    }
}
