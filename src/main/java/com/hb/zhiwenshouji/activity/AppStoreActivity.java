/*
 * Lists the store's apps in pages of PAGE_SIZE and lets the user tick team phones.
 * observeViewModel shows each page. operate chooses between a confirmation dialog and a direct
 * request, and a successful operation reloads the list from page 1. pageNo is shared by the
 * observer and the two loaders, and must always name the page last requested.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.AppStoreAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;
import com.hb.zhiwenshouji.databinding.ActivityAppStoreBinding;
import com.hb.zhiwenshouji.viewmodel.AppStoreViewModel;
import com.hb.zhiwenshouji.weight.StoreOperatePopup;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;

import java.util.List;

import app.dialog.DialogManager;
import util.PageList;

/**
 * The app store (from the mine tab): its apps a page at a time and the team's phones to tick. An
 * app's button offers the operations the user's permissions allow: pre-installing it (or cancelling
 * its pre-installation), installing, uninstalling, starting or stopping it on the ticked phones.
 */
@Route(path = "/mine/app_store/activity/AppStoreActivity")
public class AppStoreActivity extends BaseMVVMActivity<ActivityAppStoreBinding, AppStoreViewModel> {
    public static final int PAGE_SIZE = 20;
    public final AppStoreAdapter appAdapter = new AppStoreAdapter();
    public PhonePicker picker;
    /**
     * Starts at 1 and goes up by one with each load-more.
     */
    public int pageNo = 1;

    @Override
    public AppStoreViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(AppStoreViewModel.class);
    }

    @Override
    public ActivityAppStoreBinding inflateBinding() {
        return ActivityAppStoreBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        // pageNo tells PageList which page the answer is for.
        viewModel.appPage.observe(this, page -> PageList.show(appAdapter, pageNo, page.getList(), page.getTotal()));
        // A pre-installation changes the apps' tags.
        viewModel.operateResult.observe(this, result -> {
            Toaster.show(getString(R.string.app_operate_done));
            // Reset before reloading, so the reloaded first page is not taken for a later one.
            pageNo = 1;
            viewModel.loadApps(pageNo, PAGE_SIZE);
        });
    }

    @Override
    public void initViews() {
        binding.rvApp.setLayoutManager(new LinearLayoutManager(this));
        binding.rvApp.setAdapter(appAdapter);
        // Incremented before the request. With page 1 shown, the next load asks for page 2.
        appAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.loadApps(++pageNo, PAGE_SIZE));
        // Only taps on operateLayout reach the child-click listener.
        appAdapter.addChildClickViewIds(R.id.operateLayout);
        appAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AppPageItem app = appAdapter.getData().get(position);
            new XPopup.Builder(this).atView(view).asCustom(new StoreOperatePopup(this, type -> operate(app, type))).show();
        });
        picker = new PhonePicker(this, binding.rvPhone, null);
    }

    @Override
    public void initData() {
        viewModel.loadApps(pageNo, PAGE_SIZE);
    }

    /**
     * Runs an operation (StoreOperatePopupBean's code) of the app on the ticked phones; a
     * pre-installation is confirmed first, and for a pre-installed app it is cancelled instead.
     */
    public void operate(AppPageItem app, int type) {
        // Collects the sids of the ticked phones. Cancelling a pre-installation ignores this list.
        List<String> phones = picker.selected(ContainerBean::getSid);
        // Checked before the empty check, so cancelling a pre-installation needs no ticked phone.
        if (type == 1 && app.isPreinstalledFlag()) {
            DialogManager.getInstance().showCancelPreInstallationDialog(this, app, () -> viewModel.cancelPreInstall(app.getSid()));
        } else if (phones.isEmpty()) {
            Toaster.show(getString(R.string.buy_choose_phones));
        } else if (type == 1) {
            // A new pre-installation asks for confirmation first; the request runs only from the
            // dialog's callback.
            DialogManager.getInstance().showPreInstallDialog(this, app, () -> viewModel.operate(type, app.getSid(), phones));
        } else {
            viewModel.operate(type, app.getSid(), phones);
        }
    }
}
