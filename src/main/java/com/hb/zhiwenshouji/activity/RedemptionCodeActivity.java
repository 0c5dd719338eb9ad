/*
 * Works on the code or codes typed into one field. Check shows a code's detail. Redeem goes hint
 * dialog, then checkCdKeys, then the checkResults observer, which shows either the failing codes
 * or a confirmation that calls redeemCdKeys. Renew passes the typed text to
 * ExchangeRenewSelectActivity, and Create opens it without. The record list loads through load(),
 * which stores the requested page in pageNo before the request so the observer can pass it to
 * PageList.show with the result.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.adapter.CdKeyRecordAdapter;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;
import com.hb.zhiwenshouji.databinding.ActivityRedemptionCodeBinding;
import com.hb.zhiwenshouji.viewmodel.RedemptionCodeViewModel;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DialogManager;
import util.PageList;
import util.SafeClickListener;

import static com.hb.zhiwenshouji.activity.AccountFormActivity.text;

/**
 * Redemption codes: check a code's detail; redeem the codes typed as new phones (after the hint,
 * the check of each code and the confirmation; a code that cannot be used shows why instead);
 * renew a phone with them or make a code of a phone (on ExchangeRenewSelectActivity); and the
 * codes the user made or redeemed, a page at a time (the first page reloaded each time the screen
 * shows).
 */
@Route(path = "/mine/redemption_code/activity/RedemptionCodeActivity")
public class RedemptionCodeActivity extends BaseMVVMActivity<ActivityRedemptionCodeBinding, RedemptionCodeViewModel> {
    private static final int PAGE_SIZE = 10;
    public CdKeyRecordAdapter recordAdapter;
    /**
     * Set by load() before each request and read when the page arrives; load-more asks for pageNo
     * + 1.
     */
    public int pageNo = 1;

    @Override
    public ActivityRedemptionCodeBinding inflateBinding() {
        return ActivityRedemptionCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public RedemptionCodeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(RedemptionCodeViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.cdKeyDetail.observe(this, detail -> binding.tvDetail.setText(CdKeyRecordAdapter.describe(this, detail)));
        viewModel.checkResults.observe(this, results -> {
            List<CheckCreateCdkeyErrorBean> errors = new ArrayList<>();
            // A result counts as failing only when its error message is non-null; any failure
            // blocks the whole redemption.
            for (CheckCreateCdkeyBean result : results) {
                if (result.getErrorMsg() != null) {
                    errors.add(new CheckCreateCdkeyErrorBean(result.getCdkey(), result.getErrorMsg()));
                }
            }
            if (errors.isEmpty()) {
                // At confirmation the codes are read from the field again rather than taken from
                // the check results.
                DialogManager.getInstance().showCdkeySelectDialog(this, results, () -> viewModel.redeemCdKeys(codes(text(binding.etCode))));
            } else {
                DialogManager.getInstance().showCdkeyErrorDialog(this, errors);
            }
        });
        viewModel.errorMessage.observe(this, Toaster::show);
        viewModel.redeemResult.observe(this, result -> {
            DialogManager.getInstance().showNoticeDialog(this, result);
            // After a redemption the records start again from page 1.
            load(1);
        });
        viewModel.cdKeyRecords.observe(this, page -> PageList.show(recordAdapter, pageNo, page.getList(), page.getTotal()));
    }

    @Override
    public void initViews() {
        recordAdapter = new CdKeyRecordAdapter();
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecord.setAdapter(recordAdapter);
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> load(pageNo + 1));
        binding.tvCheck.setOnClickListener(new SafeClickListener(v -> viewModel.loadCdKeyDetail(text(binding.etCode))));
        binding.tvRedeem.setOnClickListener(new SafeClickListener(v -> DialogManager.getInstance().showExchangeHintDialog(this,
                () -> viewModel.checkCdKeys(codes(text(binding.etCode))))));
        binding.tvRenew.setOnClickListener(new SafeClickListener(v -> ARouter.getInstance()
                .build("/mine/redemption_code/activity/ExchangeRenewSelectActivity")
                .withString("cdkey", text(binding.etCode)).navigation()));
        binding.tvCreate.setOnClickListener(new SafeClickListener(v -> ARouter.getInstance()
                .build("/mine/redemption_code/activity/ExchangeRenewSelectActivity").navigation()));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including back from ExchangeRenewSelectActivity, so
        // the records always restart at page 1.
        load(1);
    }

    public void load(int page) {
        pageNo = page;
        viewModel.loadCdKeyRecords(page, PAGE_SIZE);
    }

    /**
     * The codes typed, apart by spaces, commas or lines; none for null.
     */
    public static List<String> codes(String typed) {
        List<String> codes = new ArrayList<>();
        // For example "a, b\nc" gives [a, b, c]; a leading separator gives an empty first piece,
        // which the check below drops.
        for (String code : String.valueOf(typed == null ? "" : typed).split("[\\s,]+")) {
            if (!code.isEmpty()) {
                codes.add(code);
            }
        }
        return codes;
    }
}
