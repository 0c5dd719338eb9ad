/*
 * Inflates its layout through view binding, sizes the window to 90% of the screen wide with height
 * following the content, and routes the three buttons. Unlike the phone-rename dialog it has no
 * empty check: confirm always calls the callback, even with an empty string, then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.hb.common.databinding.DialogChangeTeamBinding;

import util.SafeClickListener;
import util.ScreenUtils;

/**
 * Asks for a new name for the team the user owns. Confirm hands the name to the callback; close and
 * cancel only dismiss.
 */
public class ChangeTeamDialog extends Dialog {
    public Context context;
    public TeamNameCallback callback;

    public ChangeTeamDialog(@NonNull Context context, TeamNameCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogChangeTeamBinding binding = DialogChangeTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // getWindow() may return null, in which case the styling is skipped instead of throwing.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (ScreenUtils.getScreenWidth(context) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.ivClose.setOnClickListener(new SafeClickListener(v -> dismiss()));
        binding.tvCancel.setOnClickListener(new SafeClickListener(v -> dismiss()));
        binding.tvConfirm.setOnClickListener(new SafeClickListener(v -> {
            // The callback is called without a null check, so it must be set. Trimming turns '  '
            // into an empty name.
            callback.onTeamNameEntered(binding.etName.getText().toString().trim());
            dismiss();
        }));
    }

    /**
     * It has one abstract method, so callers can pass a lambda.
     */
    public interface TeamNameCallback {
        void onTeamNameEntered(String teamName);
    }
}
