/*
 * Builds a PhonePicker with the phone the screen was opened for, then submits the texts from the
 * form with the ticked phones' ctr ids. Success shows a toast and finishes the screen. Nothing is
 * loaded in initData because the picker fetches phones itself.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneProblemSendBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneProblemSendViewModel;
import com.hjq.toast.Toaster;

import java.util.ArrayList;

import util.SafeClickListener;

import static com.hb.zhiwenshouji.activity.AccountFormActivity.text;

/**
 * Reports a problem with one or more of the team's phones: a description and the steps that lead
 * to it. Opened from the action sheet or the cast menu with the phone under "phone_problem_send".
 */
@Route(path = "/cloudphone/activity/PhoneProblemSendActivity")
public class PhoneProblemSendActivity extends BaseMVVMActivity<ActivityPhoneProblemSendBinding, PhoneProblemSendViewModel> {
    /**
     * Created in initViews; the submit button reads its ticked phones.
     */
    public PhonePicker picker;

    @Override
    public ActivityPhoneProblemSendBinding inflateBinding() {
        return ActivityPhoneProblemSendBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneProblemSendViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneProblemSendViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // Only success is handled here; the screen stays open until a result arrives.
        viewModel.createResult.observe(this, result -> {
            Toaster.show(getString(R.string.cphone_problem_sent));
            finish();
        });
    }

    @Override
    public void initViews() {
        // The extra may be absent, in which case PhonePicker starts with nothing ticked.
        picker = new PhonePicker(this, binding.rvPhone, (ContainerBean) getIntent().getSerializableExtra("phone_problem_send"));
        // No attachments: the app has no way to pick or upload them here.
        binding.btnSubmit.setOnClickListener(new SafeClickListener(v -> viewModel.submitProblem(text(binding.etDesc),
                picker.selected(ContainerBean::getCtrId), new ArrayList<>(), text(binding.etDetail),
                text(binding.etSteps), text(binding.etScene))));
    }

    /**
     * Left empty on purpose: PhonePicker starts its own load when it is built in initViews.
     */
    @Override
    public void initData() {

    }
}
