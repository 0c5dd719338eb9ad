/*
 * Takes the phone from the intent, asks the view model for its info, and renders the reply as a
 * single text block of "label: value" lines. The labels come from a string array and the values
 * from a parallel array built in showParameters.
 */
package com.hb.zhiwenshouji.activity;

import android.text.format.Formatter;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.common.bean.cloudphone.ContainerInfoBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneParametersBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneParametersViewModel;

/**
 * The parameters of one cloud phone (device, network, SIM and location), as the server reports
 * them; opened from the action sheet with the phone under "phone_parameters".
 */
@Route(path = "/cloudphone/activity/PhoneParametersActivity")
public class PhoneParametersActivity extends BaseMVVMActivity<ActivityPhoneParametersBinding, PhoneParametersViewModel> {
    /**
     * Read from "phone_parameters" in initViews and used by initData, so initViews must run first.
     */
    public ContainerBean container;

    @Override
    public ActivityPhoneParametersBinding inflateBinding() {
        return ActivityPhoneParametersBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneParametersViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneParametersViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.containerInfo.observe(this, this::showParameters);
    }

    @Override
    public void initViews() {
        container = (ContainerBean) getIntent().getSerializableExtra("phone_parameters");
        binding.tvTitle.setText(getString(R.string.cphone_parameters_title, container.getCtrRemark()));
    }

    @Override
    public void initData() {
        viewModel.loadContainerInfo(container);
    }

    /**
     * One line a parameter the server gives, labelled in the order of the cphone_parameter_labels
     * array.
     */
    public void showParameters(ContainerInfoBean info) {
        // Storage is shown as used, then " / ", then total, each in Android's short file-size
        // form.
        String storage = Formatter.formatShortFileSize(this, info.getBlockioUsedByte()) + " / "
                + Formatter.formatShortFileSize(this, info.getBlockioTotalByte());
        // Values must stay in the same order as the cphone_parameter_labels entries, because
        // labels[i] names values[i]. Adding a parameter means adding to both arrays at the same
        // position.
        String[] values = {info.getName(), info.getCtrNameId(), info.getAndroidVersion(), info.getDeviceVendor(),
                info.getDeviceBrand(), info.getDeviceModel(), storage, info.getIp(), info.getCtrMacAdd(),
                info.getCphoneImei(), info.getLanguage(), info.getTimezone(), info.getRegion(), info.getState(),
                info.getCity(), info.getPostcode(), info.getLatitude(), info.getLongitude(), info.getNetworkType(),
                info.getWifiName(), info.getBluetoothName(), info.getBluetoothMac(), info.getSimStatus(),
                info.getSimRegion(), info.getCarrierName(), info.getPhoneNumber(), info.getNumeric(), info.getMcc(),
                info.getMnc(), info.getImsi(), info.getIccid(), info.getLac(), info.getCid()};
        String[] labels = getResources().getStringArray(R.array.cphone_parameter_labels);
        StringBuilder text = new StringBuilder();
        // The loop is driven by the label count. A null value drops only its own line; for
        // example, a null Wi-Fi name leaves every other line in place.
        for (int i = 0; i < labels.length; i++) {
            if (values[i] != null) {
                text.append(labels[i]).append(": ").append(values[i]).append('\n');
            }
        }
        // trim removes the newline after the last line.
        binding.tvContent.setText(text.toString().trim());
    }
}
