/*
 * Transfers the ticked phones to another team once the user proves who they are with a code sent
 * to their phone number, or to their e-mail when no number is set. Sending the code starts a
 * countdown on the send button, and onDestroy cancels it. Submit shows the safety dialog with the
 * phone count and the team id, and its confirmation calls transfer(). A captcha error shows the
 * puzzle, which calls transfer() again. Success posts a "phone_transfer" event and closes the
 * screen.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneTransferBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneTransferViewModel;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

import app.dialog.BlockPuzzleDialog;
import app.dialog.TransferSafeTipDialog;
import event.EventMessage;
import util.PermissionChecker;
import util.SafeClickListener;

import static com.hb.zhiwenshouji.activity.AccountFormActivity.text;

/**
 * Moves phones of the team to another team: a code to the user's own phone (else e-mail), the
 * receiving team's id, then the safety dialog. Opened with a phone under "phone_transfer" (action
 * sheet, cast menu), which comes ticked, or with none (mine tab).
 */
@Route(path = "/cloudphone/activity/PhoneTransferActivity")
public class PhoneTransferActivity extends BaseMVVMActivity<ActivityPhoneTransferBinding, PhoneTransferViewModel> {
    /**
     * What the code is for, as the server checks it (account forms use 4 to 9).
     */
    public static final int CODE_TRANSFER = 10;

    public PhonePicker picker;
    /**
     * Read once in initViews; byPhone() and both send paths depend on it, so they must not run
     * before initViews.
     */
    public UserInfoBean user;

    @Override
    public ActivityPhoneTransferBinding inflateBinding() {
        return ActivityPhoneTransferBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneTransferViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneTransferViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // The countdown starts only once the server accepts the send request, not when the button
        // is tapped.
        viewModel.codeResult.observe(this, result -> AccountFormActivity.startCountDown(binding.tvSendCode));
        // Only the captcha answer (1004001014) comes here: the puzzle, then the same transfer again.
        viewModel.errorCode.observe(this, code ->
                new BlockPuzzleDialog(this, byPhone() ? user.getMobile() : user.getEmail(), this::transfer).show());
        viewModel.transferResult.observe(this, result -> {
            Toaster.show(getString(R.string.cphone_transfer_done));
            // Posted before finish so that subscribers to the "phone_transfer" message hear of the
            // transfer.
            EventBus.getDefault().post(new EventMessage("phone_transfer"));
            finish();
        });
    }

    @Override
    public void initViews() {
        // The extra may be absent, in which case the picker starts with nothing ticked.
        picker = new PhonePicker(this, binding.rvPhone, (ContainerBean) getIntent().getSerializableExtra("phone_transfer"));
        user = PermissionChecker.getInstance().getUserInfo();
        // Only the phone number is masked; the e-mail is shown in full.
        binding.tvAccount.setText(byPhone() ? AccountFormActivity.mask(user.getMobile()) : user.getEmail());
        binding.tvSendCode.setOnClickListener(new SafeClickListener(v -> {
            if (byPhone()) {
                viewModel.sendUserPhoneCode(this, CODE_TRANSFER, user.getMobile(), user.getAreaCode());
            } else {
                viewModel.sendUserEmailCode(this, CODE_TRANSFER, user.getEmail());
            }
        }));
        binding.btnSubmit.setOnClickListener(new SafeClickListener(v -> new TransferSafeTipDialog(this,
                picker.selected(ContainerBean::getSid).size(), text(binding.etTeamId), this::transfer).show()));
    }

    @Override
    public void initData() {

    }

    public boolean byPhone() {
        // A null or empty mobile number sends the code by e-mail.
        return !TextUtils.isEmpty(user.getMobile());
    }

    public void transfer() {
        // Reads the code, team id and ticked phones at the time of the call, so a retry after the
        // puzzle sends whatever the fields hold then.
        viewModel.transferTeam(CODE_TRANSFER, text(binding.etCode), text(binding.etTeamId), picker.selected(ContainerBean::getSid));
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops updating the send button once
        // the screen is gone.
        AccountFormActivity.cancelCountDown(binding.tvSendCode);
        super.onDestroy();
    }
}
