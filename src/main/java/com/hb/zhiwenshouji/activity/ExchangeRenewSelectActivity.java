/*
 * Picks phones for redemption codes in two server steps. Confirm sends the codes and the picked
 * phones' sids to checkCreateCdKey. The checked result comes back as createCdkeyBean and is shown
 * in a dialog; confirming the dialog calls generateCdKeys with the same codes and the phones
 * picked at that moment. The final result is toasted and the screen closes, and any error is
 * toasted instead.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.databinding.ActivityExchangeRenewSelectBinding;
import com.hb.zhiwenshouji.viewmodel.RedemptionCodeViewModel;
import com.hjq.toast.Toaster;

import java.util.Collections;
import java.util.List;

import app.dialog.DialogManager;
import util.SafeClickListener;

/**
 * A phone of the team, ticked, to renew with the codes given ("cdkey"), or, with none given, to
 * make a code of. The server checks it first; once the check is confirmed it is done.
 */
@Route(path = "/mine/redemption_code/activity/ExchangeRenewSelectActivity")
public class ExchangeRenewSelectActivity extends BaseMVVMActivity<ActivityExchangeRenewSelectBinding, RedemptionCodeViewModel> {
    public PhonePicker picker;
    public List<String> codes;

    @Override
    public ActivityExchangeRenewSelectBinding inflateBinding() {
        return ActivityExchangeRenewSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public RedemptionCodeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(RedemptionCodeViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // The phones are read again when the dialog is confirmed, so a change made after the check
        // is what gets sent.
        viewModel.createCdkeyBean.observe(this, bean -> DialogManager.getInstance().showCdkeySelectDialog(this,
                Collections.singletonList(bean), () -> viewModel.generateCdKeys(codes, picker.selected(ContainerBean::getSid), null, 0)));
        // An error only shows a toast; the screen stays open and the picks remain.
        viewModel.errorMessage.observe(this, Toaster::show);
        viewModel.createCdkeyResult.observe(this, result -> {
            Toaster.show(result);
            finish();
        });
    }

    @Override
    public void initViews() {
        // The "cdkey" extra is turned into a list of codes; an empty list gives the make title.
        codes = RedemptionCodeActivity.codes(getIntent().getStringExtra("cdkey"));
        binding.tvTitle.setText(codes.isEmpty() ? R.string.cdkey_make_select : R.string.cdkey_renew_select);
        picker = new PhonePicker(this, binding.rvPhone, null);
        // Nothing is sent until confirm; each tap runs the check again.
        binding.tvConfirm.setOnClickListener(new SafeClickListener(v ->
                viewModel.checkCreateCdKey(codes, picker.selected(ContainerBean::getSid), null, 0)));
    }

    @Override
    public void initData() {

    }
}
