package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.databinding.ActivityLoginBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import java.util.List;

import app.dialog.BlockPuzzleDialog;
import app.dialog.LoginTypeDialog;
import util.SafeClickListener;

import static com.hb.zhiwenshouji.activity.AccountFormActivity.text;

/**
 * Sign-in screen: sign in with account and password or with a phone or e-mail code, register by
 * phone or e-mail, and reset a forgotten password. A user in several teams picks the team to sign
 * in to; a successful sign-in loads the user and opens the main screen.
 */
@Route(path = "/login/activity/LoginActivity")
public class LoginActivity extends BaseMVVMActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * What a verification code is for, as the server issues it.
     */
    public static final int CODE_LOGIN = 1;
    public static final int CODE_REGISTER = 2;
    public static final int CODE_RESET = 3;

    public static final int MODE_LOGIN = 0;
    public static final int MODE_REGISTER = 1;
    public static final int MODE_RESET = 2;

    /**
     * The login answer that asks for a captcha before the account may try again.
     */
    public static final int CAPTCHA_REQUIRED = 1004001014;

    public int mode = MODE_LOGIN;
    public LoginTypeDialog teamDialog;

    @Override
    public ActivityLoginBinding inflateBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.sentCode.observe(this, result -> AccountFormActivity.startCountDown(binding.tvSendCode));
        viewModel.loginResult.observe(this, this::onLogin);
        // Registration signs the new account in: its token is already stored.
        viewModel.registerResult.observe(this, result -> viewModel.getUserInfo());
        viewModel.resetResult.observe(this, result -> {
            Toaster.show(getString(R.string.login_reset_done));
            binding.etPassword.setText("");
            binding.etCode.setText("");
            setMode(MODE_LOGIN);
            binding.rbPassword.setChecked(true);
        });
        viewModel.errorCode.observe(this, code -> {
            if (code == CAPTCHA_REQUIRED) {
                new BlockPuzzleDialog(this, text(binding.etAccount), this::submit).show();
            }
        });
        viewModel.userInfo.observe(this, userInfo -> {
            if (teamDialog != null && teamDialog.isShowing()) {
                teamDialog.dismiss();
            }
            ARouter.getInstance().build("/app/MainActivity").navigation();
            finish();
        });
    }

    @Override
    public void initViews() {
        binding.rgWay.setOnCheckedChangeListener((group, checkedId) -> updateViews());
        binding.tvSendCode.setOnClickListener(new SafeClickListener(v -> sendCode()));
        binding.btnSubmit.setOnClickListener(new SafeClickListener(v -> submit()));
        binding.tvGoRegister.setOnClickListener(v -> setMode(MODE_REGISTER));
        binding.tvGoReset.setOnClickListener(v -> setMode(MODE_RESET));
        binding.tvGoLogin.setOnClickListener(v -> setMode(MODE_LOGIN));
        updateViews();
    }

    @Override
    public void initData() {

    }

    public void setMode(int mode) {
        this.mode = mode;
        // A password sign-in has no register or reset counterpart.
        if (mode != MODE_LOGIN && binding.rbPassword.isChecked()) {
            binding.rbPhone.setChecked(true);
        }
        updateViews();
    }

    /**
     * Shows the fields the chosen mode and way need.
     */
    public void updateViews() {
        boolean login = mode == MODE_LOGIN;
        boolean byPassword = binding.rbPassword.isChecked();
        boolean byPhone = binding.rbPhone.isChecked();
        binding.tvTitle.setText(login ? R.string.login_title
                : mode == MODE_REGISTER ? R.string.login_register_title : R.string.login_reset_title);
        binding.btnSubmit.setText(login ? R.string.login_submit
                : mode == MODE_REGISTER ? R.string.login_register_submit : R.string.login_reset_submit);
        binding.rbPassword.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.etAreaCode.setVisibility(byPhone ? View.VISIBLE : View.GONE);
        binding.etAccount.setHint(byPassword ? R.string.login_account_hint
                : byPhone ? R.string.login_phone_hint : R.string.login_email_hint);
        binding.llCode.setVisibility(byPassword ? View.GONE : View.VISIBLE);
        binding.etPassword.setVisibility(login && !byPassword ? View.GONE : View.VISIBLE);
        binding.etPassword.setHint(mode == MODE_RESET ? R.string.login_new_password_hint : R.string.login_password_hint);
        binding.tvGoRegister.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.tvGoReset.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.tvGoLogin.setVisibility(login ? View.GONE : View.VISIBLE);
    }

    public void sendCode() {
        int type = mode == MODE_REGISTER ? CODE_REGISTER : mode == MODE_RESET ? CODE_RESET : CODE_LOGIN;
        if (binding.rbPhone.isChecked()) {
            viewModel.sendPhoneCode(type, text(binding.etAccount), text(binding.etAreaCode));
        } else {
            viewModel.sendEmailCode(type, text(binding.etAccount));
        }
    }

    public void submit() {
        String account = text(binding.etAccount);
        String region = text(binding.etAreaCode);
        String code = text(binding.etCode);
        String password = text(binding.etPassword);
        boolean byPhone = binding.rbPhone.isChecked();
        if (mode == MODE_REGISTER) {
            if (byPhone) {
                viewModel.phoneRegister(account, region, code, password);
            } else {
                viewModel.emailRegister(account, code, password);
            }
        } else if (mode == MODE_RESET) {
            if (byPhone) {
                viewModel.phoneReset(account, region, code, password);
            } else {
                viewModel.emailReset(account, code, password);
            }
        } else if (binding.rbPassword.isChecked()) {
            viewModel.passLogin(account, null, password);
        } else if (byPhone) {
            viewModel.phoneLogin(account, region, code);
        } else {
            viewModel.emailLogin(account, code);
        }
    }

    /**
     * A user in several teams picks one first; the team login answers again through loginResult.
     */
    public void onLogin(LoginBean result) {
        List<TeamListBean> teams = result.getTeamList();
        if (teams != null && teams.size() > 1) {
            teamDialog = new LoginTypeDialog(this, result, (type, teamId) -> {
                if (type == 2) {
                    viewModel.teamLogin(teamId, result.getAccess_token());
                }
            });
            teamDialog.show();
        } else {
            viewModel.getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        AccountFormActivity.cancelCountDown(binding.tvSendCode);
        super.onDestroy();
    }
}
