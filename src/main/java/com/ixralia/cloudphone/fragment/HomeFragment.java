/*
 * Shows the cloud phone home list: it loads the group tree, then pages of containers for the
 * chosen group, and keeps each phone's screenshot and status current. Control runs from initData
 * or a refresh through getGroupTree, the groupTrees observer and onGroupTreeLoaded to
 * getPageContainer, whose pageContainers observer fills the adapter and starts both the screenshot
 * chain and the SSE check. pageNum, currentGroup and searchKeyword shape every page request, while
 * index, screenCapUrlMapList and fpSign carry the screenshot requests from one reply to the next.
 * Phone actions from the settings dialog go to the view model; their results and EventBus or SSE
 * messages change phone statuses, record pending aliases in the "sse_task" preference set, and
 * connect or destroy the SSE client. A 30-second CountDownTimer started in onResume and cancelled
 * in onPause keeps the screenshots fresh.
 */
package com.ixralia.cloudphone.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.hb.common.app.CommonApplication;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.common.bean.cloudphone.PhoneReStartBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.SseBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.cloudphone.NewUserGiftBean;
import com.hb.zhiwenshouji.bean.cloudphone.PageContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapParam;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapResultBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapUrlMapBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenHotBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;
import com.ixralia.cloudphone.adapter.CloudPhoneAdapter;
import com.ixralia.cloudphone.databinding.FragmentHomeBinding;

import callback.ActionListener2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dialog.ContainerSettingDialog;
import app.dialog.DialogManager;
import app.dialog.PhoneGroupsDialog;
import app.dialog.PhoneShowNumDialog;
import app.dialog.PhoneSortDialog;
import app.dialog.RestartPhoneDialog;

import event.EventMessage;

import log.Logger;

import manager.SseManager;
import manager.SubstationManager;

import prefs.PrefsStore;

import util.PermissionChecker;
import util.SafeClickListener;

import utils.NetworkHelper;

import web.WebPreloader;

/**
 * The binding, viewModel and activity used throughout are inherited, with binding and view model
 * supplied through createBinding and createViewModel.
 */
public class HomeFragment extends BaseMVVMFragment<FragmentHomeBinding, HomeViewModel> {
    /**
     * 1-based page of the last container request. Every fresh load sets it to 1, onLoadMore raises
     * it and pageError lowers it again, and the pageContainers observer reads it to choose between
     * replacing and appending.
     */
    public int pageNum = 1;
    /**
     * Created by the first applyColumnCount call in initView, which every later use relies on.
     * After a normal first page its data ends with a type 1 card, which is why several checks
     * subtract one from its size.
     */
    public CloudPhoneAdapter adapter;
    /**
     * Last group tree received; the group picker opens only once this is non-null.
     */
    public List<GroupTreeBean> groupTreeList;
    /**
     * Group whose containers are listed; onGroupTreeLoaded keeps it across refreshes by matching
     * sid and otherwise falls back to the first group.
     */
    public GroupTreeBean currentGroup;
    /**
     * Trimmed text of the search field, passed with every page request; it stays null until the
     * field first changes.
     */
    public String searchKeyword;
    /**
     * Settings dialog opened last; the models observer fills its model list and onDestroy
     * dismisses it.
     */
    public ContainerSettingDialog dialog;


    /**
     * Position in screenCapUrlMapList of the next group that loadScreenCaps will request.
     */
    public int index;

    /**
     * Advances the page before the request, with a page size of 10; pageContainers appends any
     * page other than 1.
     */
    private void onLoadMore() {
        Logger.debug("cccccc", "onLoadMore--------------->");
        pageNum = pageNum + 1;
        if (currentGroup != null) {
            viewModel.getPageContainer(currentGroup.getSid(), searchKeyword, pageNum, 10);
        }
    }

    /**
     * Starts again from the group tree rather than reloading the page alone, so group names and
     * counts are refreshed too; the groupTrees observer then asks for page 1 of the kept or first
     * group.
     */
    private void onRefresh() {
        Logger.debug("cccccc", "onRefresh--------------->");
        pageNum = 1;
        viewModel.getGroupTree();
    }

    /**
     * An explicit search needs a non-empty keyword. searchKeyword is already set by
     * onSearchTextChanged, so this only reloads page 1 of the current group with it.
     */
    private void onSearch() {
        if (TextUtils.isEmpty(searchKeyword)) {
            Toaster.show(activity.getResources().getString(R.string.cphone_please_enter_phone_name));
            return;
        }
        if (currentGroup != null) {
            loadGroupDetail(currentGroup);
        }
    }

    @Override
    public void initData() {
        SubstationGetInfoBean substationGetInfo = SubstationManager.getInstance().getSubstationInfo();
        if (substationGetInfo != null) {
            WebPreloader.preload(activity, substationGetInfo.getOnlineCustomerService());
        }
        refreshTeamName();
        onRefresh();
    }

    @Override
    public boolean isEventRegistered() {
        return true;
    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public FragmentHomeBinding createBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        binding.llTeam.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts an "open_team" EventMessage on the default EventBus instead of opening
                // anything here.
                EventBus.getDefault().post(new EventMessage("open_team"));
            }
        }));
        // Buy permission is read once here, and the click listener below uses this captured value
        // for as long as the view exists.
        boolean haveBuyPermission = PermissionChecker.getInstance().hasPermission(PermissionType.container_buy.getPermission());
        binding.tvBuy.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (haveBuyPermission) {
                    ARouter.getInstance().build("/cloudphonebuy/activity/PhoneVipActivity").navigation();
                } else {
                    Toaster.show(HomeFragment.this.getString(R.string.no_container_buy_permission));
                }
            }
        }));
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.llSearch.getVisibility() == View.VISIBLE) {
                    binding.llSearch.setVisibility(View.GONE);
                } else {
                    binding.llSearch.setVisibility(View.VISIBLE);
                }
                // Clearing the text fires afterTextChanged, so each toggle leaves an empty keyword
                // and reloads the current group without a filter.
                binding.etSearch.getText().clear();
            }
        });
        binding.tvSearch.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment.this.onSearch();
            }
        }));
        binding.ivRefresh.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment.this.onRefresh();
            }
        }));
        binding.llViewMode.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen column count goes straight to applyColumnCount, which installs a new
                // grid layout manager.
                new PhoneShowNumDialog(HomeFragment.this.activity, new PhoneShowNumDialog.ShowNumListener() {
                    @Override
                    public void onNumSelected(int index) {
                        HomeFragment.this.applyColumnCount(index);
                    }
                }).show();
            }
        }));
        binding.llSort.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen order goes to applySortOrder, which sorts the loaded items in place
                // without a new request.
                new PhoneSortDialog(HomeFragment.this.activity, new PhoneSortDialog.SortListener() {
                    @Override
                    public void onSortSelect(int sort) {
                        HomeFragment.this.applySortOrder(sort);
                    }
                }).show();
            }
        }));
        binding.llGroup.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the first group tree arrives there is nothing to choose from, so the click
                // does nothing.
                if (groupTreeList != null) {
                    new PhoneGroupsDialog(HomeFragment.this.activity, groupTreeList, new PhoneGroupsDialog.GroupSelectListener() {
                        @Override
                        public void onGroupSelected(GroupTreeBean group) {
                            // The chosen group replaces currentGroup before loading, so later
                            // refreshes, searches and load-more requests use it.
                            currentGroup = group;
                            loadGroupDetail(group);
                        }
                    }).show();
                }
            }
        }));
        // The column count falls back to 2 when "phone_show_num" holds no stored value.
        applyColumnCount(PrefsStore.getInt("phone_show_num", 2));
        // Load-more calls onLoadMore, which requests the next page of 10 for the current group and
        // keyword.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                HomeFragment.this.onLoadMore();
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HomeFragment.this.onRefresh();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Item types 1, 2 and 3 are the cards this fragment adds itself: the trailing card
                // after a first page, the claimable gift card and the no-gift card. Only ordinary
                // containers reach the status checks.
                ContainerBean containerBean = adapter.getData().get(position);
                if (containerBean.getItemType() == 1) {
                    ARouter.getInstance().build("/cloudphonebuy/activity/PhoneVipActivity").navigation();
                } else if (containerBean.getItemType() == 2) {
                    // Claiming the gift leads to newUserGiftMessage, whose observer reloads the
                    // whole list.
                    viewModel.getNewUserGift();
                } else if (containerBean.getItemType() == 3) {
                    ARouter.getInstance().build("/cloudphonebuy/activity/PhoneVipActivity").navigation();
                } else if (containerBean.getStatus() == 7) {
                    boolean haveConnectPermission = PermissionChecker.getInstance().hasPermission(PermissionType.container_connect.getPermission());
                    if (haveConnectPermission) {
                        // A quick availability check comes first. checkNetwork then reports
                        // through a callback, so its result is posted to the UI thread before
                        // navigating or showing a toast.
                        if (NetworkHelper.isNetworkAvailable(activity)) {
                            NetworkHelper.checkNetwork(activity, new NetworkHelper.NetworkCallback() {
                                @Override
                                public void onResult(final boolean isOk) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isOk) {
                                                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
                                                // connect activity to the front instead of stacking
                                                // a new one; the container travels as a Serializable
                                                // extra.
                                                ARouter.getInstance().build("/castscreen/activity/ConnectPhoneActivity").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).withSerializable("connect_phone", containerBean).navigation();
                                            } else {
                                                Toaster.show(HomeFragment.this.getResources().getString(R.string.network_error));
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            Toaster.show(HomeFragment.this.getResources().getString(R.string.network_error));
                        }
                    } else {
                        DialogManager.getInstance().showHintDialog(activity, activity.getString(R.string.no_connect_permission));
                    }
                } else if (containerBean.getStatus() == 1) {
                    HomeFragment.this.showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_restart_phone_tip));
                } else {
                    Toaster.show(activity.getString(R.string.connect_wait));
                }
            }
        });
        adapter.setOnPackageSelectListener(new CloudPhoneAdapter.OnPackageSelectListener() {
            @Override
            public void onPackageSelect(ContainerBean containerBean) {
                // Opens the package screen with the container as a Serializable extra; no list
                // state changes here.
                ARouter.getInstance().build("/cloudphonebuy/activity/SelectPackageActivity").withSerializable("select_package", containerBean).navigation();
            }
        });
        adapter.setOnPhoneActionListener(new CloudPhoneAdapter.OnPhoneActionListener() {
            @Override
            public void onPhoneAction(final ContainerBean containerBean) {
                // The model list is requested before the dialog is shown. models passes it
                // to the dialog only while the dialog is showing, so a reply arriving after
                // dismissal is dropped.
                viewModel.getModel(containerBean.getCtrId());
                dialog = new ContainerSettingDialog(activity, containerBean, new ActionListener2() {
                    @Override
                    public void onAction(int selectPosition, String keyValue) {
                        // selectPosition is a code from ContainerSettingDialog. Each code matches
                        // one branch below and unlisted codes do nothing. Code 2 restarts at once,
                        // with the result arriving on restartedPhones.
                        if (selectPosition == 2) {
                            Logger.debug("cccccc", "重启云机--------------->");
                            viewModel.restartPhone(containerBean);
                        }
                        if (selectPosition == 3) {
                            Logger.debug("cccccc", "重置云机--------------->");
                            // Reset and rename are refused for status 1 and replaced by the
                            // restart dialog with a tip for that action.
                            if (containerBean.getStatus() == 1) {
                                HomeFragment.this.showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_reset_phone_fail_tip));
                            } else {
                                viewModel.resetPhone(containerBean);
                            }
                        }
                        if (selectPosition == 4) {
                            if (containerBean.getStatus() == 1) {
                                HomeFragment.this.showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_nickname_phone_fail_tip));
                            } else {
                                viewModel.updateContainerName(keyValue, containerBean);
                            }
                        }
                        if (selectPosition == 14) {
                            // keyValue is passed through unchanged, and the result arrives on
                            // resetModelResult.
                            viewModel.resetContainerModel(containerBean, keyValue);
                        }
                        // Codes 6 to 13 take no direct action. Each opens the restart dialog with
                        // its own tip string; confirming restarts the phone and cancelling opens
                        // customer service.
                        if (selectPosition == 6) {
                            showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_connect_phone_fail_tip));
                        }
                        if (selectPosition == 7) {
                            showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_upfile_phone_fail_tip));
                        }
                        if (selectPosition == 8) {
                            showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_lookparm_phone_fail_tip));
                        }
                        if (selectPosition == 9) {
                            showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_setip_phone_fail_tip));
                        }
                        if (selectPosition == 10) {
                            showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_resetparm_phone_fail_tip));
                        }
                        if (selectPosition == 11) {
                            showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_transfer_phone_fail_tip));
                        }
                        if (selectPosition == 12) {
                            showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_accredit_phone_fail_tip));
                        }
                        if (selectPosition == 13) {
                            showRestartDialog(containerBean, activity.getResources().getString(R.string.cphone_update_phone_fail_tip));
                        }
                    }

                    @Override
                    public void onActionChecked(int selectPosition, String keyValue, boolean keepProxy) {
                        // Only code 1 uses the checked callback. keepProxy and keyValue go to
                        // quickNewContainer, and the result arrives on quickNewResult.
                        if (selectPosition == 1) {
                            Logger.debug("cccccc", "一键新机--------------->");
                            viewModel.quickNewContainer(containerBean, keyValue, keepProxy);
                        }
                    }
                });
                dialog.show();
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit updates searchKeyword, but only an emptied field reloads by itself;
                // non-empty text waits for the search button.
                HomeFragment.this.onSearchTextChanged();
            }
        });
    }

    /**
     * Groups rebuilt by groupScreenCapsByUrl on each loadScreenCaps call; index walks through them
     * one request at a time.
     */
    public List<ScreenCapUrlMapBean> screenCapUrlMapList;

    /**
     * Buckets containers by screenshot service URL and skips those with an empty URL, so each
     * request goes to one service. Example: A(u1), B(u2), C(u1) and D(no URL) give u1 to [A, C]
     * and u2 to [B]. Because a HashMap collects them, the order of the groups is unspecified.
     */
    public final List<ScreenCapUrlMapBean> groupScreenCapsByUrl(List<ContainerBean> containerList) {
        Map<String, List<ContainerBean>> result = new HashMap<>();
        for (ContainerBean item : containerList) {
            String url = item.getScreenshotServiceUrl();
            if (!TextUtils.isEmpty(url)) {
                if (!result.containsKey(url)) {
                    result.put(url, new ArrayList<ContainerBean>());
                }
                List<ContainerBean> group = result.get(url);
                group.add(item);
            }
        }

        List<ScreenCapUrlMapBean> list = new ArrayList<>();
        for (Map.Entry<String, List<ContainerBean>> entry : result.entrySet()) {
            ScreenCapUrlMapBean screenCapUrlMapBean = new ScreenCapUrlMapBean();
            screenCapUrlMapBean.setUrl(entry.getKey());
            screenCapUrlMapBean.setList(entry.getValue());
            list.add(screenCapUrlMapBean);
        }
        return list;
    }


    /**
     * Sign sent with every screenshot request. It is filled from a container's getFpSign or by the
     * viewModel.fpSign observer.
     */
    public String fpSign;

    /**
     * Requests screenshots for one screenshot-URL group per call, and index points at the next
     * group. isRefresh restarts at 0. Each screenCap result calls back with isRefresh
     * false, so the groups are fetched one after another until index reaches the group count. The
     * grouping is rebuilt from the current data on every call.
     */
    public final void loadScreenCaps(boolean isRefresh) {
        if (isRefresh) {
            index = 0;
        }
        // A list of one item requests nothing; after a normal first page such a lone item is the
        // trailing card.
        if (adapter.getData().size() > 1) {
            screenCapUrlMapList = groupScreenCapsByUrl(adapter.getData());
            if (screenCapUrlMapList.size() > 0) {
                // Once index reaches the group count the chain stops until the next call with
                // isRefresh true.
                if (index < screenCapUrlMapList.size()) {
                    List<ScreenCapParam> list = new ArrayList<>();
                    ScreenCapUrlMapBean screenCapUrlMapBean = screenCapUrlMapList.get(index);
                    for (ContainerBean containerBean : screenCapUrlMapBean.getList()) {
                        // fpSign is taken from the first container that has one, and only while no
                        // fpSign is set. A non-empty value from viewModel.fpSign replaces it.
                        if (TextUtils.isEmpty(fpSign)) {
                            fpSign = containerBean.getFpSign();
                        }
                        ScreenCapParam param = new ScreenCapParam();
                        param.setDest(containerBean.getDest());
                        param.setCtr_id(containerBean.getCtrId());
                        list.add(param);
                    }
                    // The screenCap observer handles the reply and calls back with isRefresh
                    // false, which sends the next group.
                    viewModel.getScreenCap(screenCapUrlMapBean.getUrl(), fpSign, list);
                    index++;
                }
            }
        }
    }

    /**
     * Copies each non-null screen from the results onto the container with the same ctrId.
     * Containers without a ctrId or without a matching result keep their old screen. Every
     * container is compared with every result, then the list is redrawn once.
     */
    public final void updateScreenCaps(List<ScreenCapResultBean> resultList) {
        List<ContainerBean> containerList = adapter.getData();
        if (containerList.size() > 0) {
            for (ContainerBean containerBean : containerList) {
                for (ScreenCapResultBean resultBean : resultList) {
                    if (!TextUtils.isEmpty(containerBean.getCtrId()) && containerBean.getCtrId().equals(resultBean.getCtr_id())) {
                        if (resultBean.getScreen() != null) {
                            containerBean.setScreen(resultBean.getScreen());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called with an alias after a successful phone action and with null after each page load.
     * With an alias it marks that phone status 3, redraws and adds the alias to the "sse_task"
     * preference set that handleSseData drains. In both cases the scan below may then connect the
     * client.
     */
    public final void handleSseTask(String ctrAlias) {
        if (!TextUtils.isEmpty(ctrAlias)) {
            for (ContainerBean bean : adapter.getData()) {
                if (ctrAlias.equals(bean.getCtrAlias())) {
                    bean.setStatus(3);
                    // The break stops at the first match, so when an alias repeats only one phone
                    // changes.
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            // Pending aliases live in preferences; when nothing is stored yet a new set is
            // started.
            Set<String> set = PrefsStore.getStringSet("sse_task", null);
            if (set == null) {
                set = new HashSet<>();
            }
            set.add(ctrAlias);
            PrefsStore.putStringSet("sse_task", set);
        }
        // Connect SSE while any phone has status 2, 3, 4 or 5
        for (ContainerBean bean : adapter.getData()) {
            if (!TextUtils.isEmpty(bean.getCtrAlias()) && (bean.getStatus() == 2 || bean.getStatus() == 3
                    || bean.getStatus() == 4 || bean.getStatus() == 5)) {
                Logger.debug("sse", "连接sse--------------->" + bean.getStatus());
                // connect runs once per check however many phones qualify, because the break ends
                // the scan.
                CommonApplication.sseClient.connect();
                break;
            }
        }
    }

    @Override
    public void onEventMessage(EventMessage event) {
        super.onEventMessage(event);
        String type = event.getType();
        switch (type) {
            case "sse_on_event_received":
                // The SSE payload is passed on as text; handleSseData applies it 3 seconds later.
                String data = event.getData().toString();
                Logger.debug("sse", "sse-首页-数据传送--------------->" + data);
                handleSseData(data);
                break;
            case "refresh_team_name":
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshTeamName();
                    }
                });
                break;
            case "phone_reset_model":
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String ctrAlias = event.getData().toString();
                        Logger.debug("sse", "云机重启------>" + ctrAlias);
                        for (ContainerBean bean : adapter.getData()) {
                            if (!TextUtils.isEmpty(ctrAlias) && ctrAlias.equals(bean.getCtrAlias())) {
                                bean.setStatus(3);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case "phone_reset":
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String ctrAlias = event.getData().toString();
                        Logger.debug("sse", "云机重置------>" + ctrAlias);
                        for (ContainerBean bean : adapter.getData()) {
                            if (!TextUtils.isEmpty(ctrAlias) && ctrAlias.equals(bean.getCtrAlias())) {
                                bean.setStatus(5);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            // Renames, transfers, new groups and explicit refresh requests reload the whole tree
            // instead of patching single items.
            case "update_container_name":
                onRefresh();
                break;
            case "phone_quicknew":
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String ctrAlias = event.getData().toString();
                        Logger.debug("sse", "云机重启------>" + ctrAlias);
                        for (ContainerBean bean : adapter.getData()) {
                            if (!TextUtils.isEmpty(ctrAlias) && ctrAlias.equals(bean.getCtrAlias())) {
                                bean.setStatus(3);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case "phone_transfer":
                onRefresh();
                break;
            case "phone_restart":
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String ctrAlias = event.getData().toString();
                        Logger.debug("sse", "云机重启------>" + ctrAlias);
                        for (ContainerBean bean : adapter.getData()) {
                            if (!TextUtils.isEmpty(ctrAlias) && ctrAlias.equals(bean.getCtrAlias())) {
                                bean.setStatus(3);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case "create_group":
                onRefresh();
                break;
            case "refresh_home_list":
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Applies an SSE payload 3000 ms later through the search bar's message queue. For a
     * successful result the phone with the same alias gets the new ctrId, model and status 7. The
     * method then restarts the screenshot chain, removes the alias from the "sse_task" set and
     * destroys the SSE manager once no pending alias is left. Empty data is ignored.
     */
    public final void handleSseData(final String data) {
        if (!TextUtils.isEmpty(data)) {
            binding.llSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Gson is created on first use and reused afterwards.
                    if (gson == null) {
                        gson = new Gson();
                    }
                    SseBean sseBean = gson.fromJson(data, SseBean.class);
                    if (sseBean != null) {
                        for (ContainerBean bean : adapter.getData()) {
                            // A failed result changes no phone, but the list is still redrawn and
                            // the pending alias is still removed below.
                            if (!TextUtils.isEmpty(bean.getCtrAlias()) && bean.getCtrAlias().equals(sseBean.getCtrAlias()) && sseBean.isSuccess()) {
                                bean.setCtrId(sseBean.getCtrId());
                                bean.setCtrMobileModel(sseBean.getModel());
                                bean.setStatus(7);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    loadScreenCaps(true);
                    Set<String> set = PrefsStore.getStringSet("sse_task", null);
                    if (set != null && set.size() > 0) {
                        Iterator<String> iterator = set.iterator();
                        while (iterator.hasNext()) {
                            String sseTask = iterator.next();
                            if (!TextUtils.isEmpty(sseBean.getCtrAlias()) && sseBean.getCtrAlias().equals(sseTask)) {
                                iterator.remove();
                            }
                        }
                        PrefsStore.putStringSet("sse_task", set);
                        // Only a set emptied by this removal destroys the SSE manager; a set that
                        // was already empty or missing leaves it as it is.
                        if (set.size() == 0) {
                            Logger.debug("sse", "sse销毁--------------->");
                            SseManager.getInstance().destroy();
                        }
                    }
                }
            }, 3000);
        }
    }

    /**
     * Sorts the loaded adapter list in place by expire, with 1 for ascending and 2 for descending;
     * other values change nothing. The trailing item's expire is overwritten first so it sorts
     * last in either direction, and the label and icon show the chosen order.
     */
    public final void applySortOrder(int sort) {
        List<ContainerBean> containerList = adapter.getData();
        if (sort == 1) {
            // Pin the trailing item to the end of the sorted list
            long bigExpire = System.currentTimeMillis() + 315360000000L;
            if (containerList.size() > 0) {
                containerList.get(containerList.size() - 1).setExpire(bigExpire);
            }
            // A one-item list skips both the sort and the redraw, but the label still changes.
            if (containerList.size() > 1) {
                Collections.sort(containerList, new Comparator<ContainerBean>() {
                    @Override
                    public int compare(ContainerBean o1, ContainerBean o2) {
                        return Long.compare(o1.getExpire(), o2.getExpire());
                    }
                });
                adapter.notifyDataSetChanged();
            }
            binding.tvSort.setText(activity.getResources().getString(R.string.cphone_sort_up));
            binding.ivSort.setImageResource(R.drawable.ic_phone_sort_up);
        }
        if (sort == 2) {
            if (containerList.size() > 0) {
                // In descending order an expire of 0 sorts after every item with a positive
                // expire.
                containerList.get(containerList.size() - 1).setExpire(0);
            }
            if (containerList.size() > 1) {
                Collections.sort(containerList, new Comparator<ContainerBean>() {
                    @Override
                    public int compare(ContainerBean o1, ContainerBean o2) {
                        return Long.compare(o2.getExpire(), o1.getExpire());
                    }
                });
                adapter.notifyDataSetChanged();
            }
            binding.tvSort.setText(activity.getResources().getString(R.string.cphone_sort_down));
            binding.ivSort.setImageResource(R.drawable.ic_phone_sort_down);
        }
    }

    /**
     * Takes 1 to 4 columns. The first call creates the adapter with that span and later calls only
     * update its span, while a new GridLayoutManager and the adapter are set every time. Any other
     * value still changes the grid but leaves the label and icon as they were.
     */
    public final void applyColumnCount(int num) {
        if (adapter == null) {
            adapter = new CloudPhoneAdapter(num);
        } else {
            adapter.setSpanCount(num);
        }
        binding.rvPhone.setLayoutManager(new GridLayoutManager(getActivity(), num));
        binding.rvPhone.setAdapter(adapter);
        if (num == 1) {
            binding.tvViewMode.setText(activity.getResources().getString(R.string.cphone_view_one));
            binding.ivViewMode.setImageResource(R.drawable.ic_cphone_show_one);
        }
        if (num == 2) {
            binding.tvViewMode.setText(activity.getResources().getString(R.string.cphone_view_four));
            binding.ivViewMode.setImageResource(R.drawable.ic_cphone_show_four);
        }
        if (num == 3) {
            binding.tvViewMode.setText(activity.getResources().getString(R.string.cphone_view_nine));
            binding.ivViewMode.setImageResource(R.drawable.ic_cphone_show_nine);
        }
        if (num == 4) {
            binding.tvViewMode.setText(activity.getResources().getString(R.string.cphone_view_sieteen));
            binding.ivViewMode.setImageResource(R.drawable.ic_cphone_show_sixteen);
        }
    }

    /**
     * Shows the group's name and count, then asks for page 1 with the current keyword; because
     * pageNum is 1, the pageContainers observer replaces the list.
     */
    public final void loadGroupDetail(GroupTreeBean item) {
        binding.tvGroupName.setText(item.getName());
        binding.tvGroupCount.setText(item.getContainerCount() + "");
        pageNum = 1;
        viewModel.getPageContainer(item.getSid(), searchKeyword, pageNum, 10);
    }

    public final void onSearchTextChanged() {
        // Trimmed so that text made only of spaces counts as empty and brings back the unfiltered
        // list.
        searchKeyword = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyword) && currentGroup != null) {
            loadGroupDetail(currentGroup);
        }
    }

    /**
     * Stores the tree, then either shows the empty state for a null or empty tree, or picks the
     * group to list. A group chosen earlier is found again by sid and replaced by the new object
     * so its name and count are current; if its sid is gone, the first group is used.
     */
    public final void onGroupTreeLoaded(List<GroupTreeBean> groupTreeList) {
        this.groupTreeList = groupTreeList;
        if (groupTreeList == null || groupTreeList.size() <= 0) {
            binding.tvGroupName.setText(activity.getResources().getString(R.string.cphone_quanbu));
            binding.tvGroupCount.setText("0");
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.no_data_phone);
            return;
        }
        adapter.removeEmptyView();
        if (currentGroup == null) {
            currentGroup = groupTreeList.get(0);
        } else {
            boolean isHas = false;
            // The loop does not stop at a match, so with a repeated sid the last match wins.
            for (GroupTreeBean groupTree : groupTreeList) {
                if (!TextUtils.isEmpty(groupTree.getSid()) && groupTree.getSid().equals(currentGroup.getSid())) {
                    currentGroup = groupTree;
                    isHas = true;
                }
            }
            if (!isHas) {
                currentGroup = groupTreeList.get(0);
            }
        }
        if (currentGroup != null) {
            binding.tvGroupName.setText(currentGroup.getName());
            binding.tvGroupCount.setText(currentGroup.getContainerCount() + "");
            pageNum = 1;
            viewModel.getPageContainer(currentGroup.getSid(), searchKeyword, pageNum, 10);
        }
    }

    /**
     * Fills the team name and, from its first character, the avatar text. A missing user or an
     * empty name leaves both views unchanged.
     */
    public final void refreshTeamName() {
        Logger.debug("cccccc", "setTeamName-home-------------->");
        UserInfoBean userInfoBean = PermissionChecker.getInstance().getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getTeamName())) {
            binding.tvTeamName.setText(userInfoBean.getTeamName());
            binding.tvTeamAvatar.setText(userInfoBean.getTeamName().substring(0, 1));
        }
    }

    /**
     * Type 3 items open through DialogManager's QR code dialog and type 1 opens the in-app service screen; other
     * types do nothing.
     */
    public final void onServiceItemClick(MineServiceItem item) {
        if (item.getType() == 3) {
            DialogManager.getInstance().showServiceDialog(getActivity(), item);
        } else if (item.getType() == 1) {
            ARouter.getInstance().build("/mine/kefu/activity/KefuActivity").navigation();
        }
    }

    /**
     * Offers the substation contact dialog only when at least one of the eight contact fields is
     * set. With no substation info, or with all eight empty, it shows the no-service toast
     * instead. Items picked in the dialog go to onServiceItemClick.
     */
    public final void onCustomerService() {
        SubstationGetInfoBean substationGetInfo = SubstationManager.getInstance().getSubstationInfo();
        if (substationGetInfo != null) {
            if (TextUtils.isEmpty(substationGetInfo.getOnlineCustomerService()) && TextUtils.isEmpty(substationGetInfo.getServiceEmail()) && TextUtils.isEmpty(substationGetInfo.getServiceDiscorsd()) && TextUtils.isEmpty(substationGetInfo.getServiceFacebook()) && TextUtils.isEmpty(substationGetInfo.getServiceTelegram()) && TextUtils.isEmpty(substationGetInfo.getServiceQq()) && TextUtils.isEmpty(substationGetInfo.getServiceWeixinQrcode()) && TextUtils.isEmpty(substationGetInfo.getServiceWhatsappQrcode())) {
                Toaster.show(activity.getResources().getString(R.string.no_service));
            } else {
                DialogManager.getInstance().showSubstationDialog(getActivity(), substationGetInfo, item -> onServiceItemClick(item));
            }
        } else {
            Toaster.show(activity.getResources().getString(R.string.no_service));
        }
    }

    /**
     * Shared by the item click and the settings codes. Confirming restarts the phone, with the
     * result arriving on restartedPhones, and cancelling opens the customer service choice.
     */
    public final void showRestartDialog(ContainerBean containerBean, String tipValue) {
        new RestartPhoneDialog(activity, tipValue, new RestartPhoneDialog.RestartCallback() {
            @Override
            public void onConfirm() {
                viewModel.restartPhone(containerBean);
            }

            @Override
            public void onCancel() {
                onCustomerService();
            }
        }).show();
    }

    /**
     * Does nothing while a timer exists. Otherwise it starts a 30-second timer whose onFinish
     * reloads screenshots and starts the same timer again, so it repeats until onPause or
     * onDestroy cancels it and clears the field. When the adapter already holds items, a first
     * load runs at once.
     */
    public final void startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    loadScreenCaps(true);
                    // Starting again from onFinish is what makes the timer repeat; onTick is empty
                    // because only the end of each period is used.
                    countDownTimer.start();
                }
            }.start();
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                loadScreenCaps(true);
            }
        }
    }

    @Override
    public void observeViewModel() {
        viewModel.pageContainers.observe(this, new Observer<PageContainerBean>() {
            @Override
            public void onChanged(PageContainerBean pageContainerBean) {
                Logger.debug("cccccc", "containerLiveData--------------->");
                if (pageContainerBean != null) {
                    // pageNum 1 means a fresh load that replaces the list; later pages are
                    // inserted before the trailing card.
                    if (pageNum == 1) {
                        adapter.getData().clear();
                        // "phone_num" is saved only for the group whose name equals the literal
                        // here and only with no search, so it holds the size of that unfiltered
                        // first page.
                        if (currentGroup != null && currentGroup.getName().equals("全部") && TextUtils.isEmpty(searchKeyword)) {
                            PrefsStore.putInt("phone_num", pageContainerBean.getList().size());
                        }
                        // With a stored count above 0 the trailing type 1 card is appended and the
                        // view-mode control is shown. With 0 the list stays empty in one column,
                        // and checkNewUserGift decides which card the newUserGift observer puts
                        // in.
                        if (PrefsStore.getInt("phone_num", 0) > 0) {
                            binding.llViewMode.setVisibility(View.VISIBLE);
                            pageContainerBean.getList().add(new ContainerBean(1));
                            adapter.setList(pageContainerBean.getList());
                        } else {
                            binding.llViewMode.setVisibility(View.GONE);
                            applyColumnCount(1);
                            viewModel.checkNewUserGift();
                        }
                        binding.swipeRefresh.setRefreshing(false);
                    } else {
                        // Inserting at size minus one keeps the trailing card last; an empty list
                        // inserts at 0.
                        int index = adapter.getData().size() - 1;
                        if (index < 0) {
                            index = 0;
                        }
                        adapter.addData(index, pageContainerBean.getList());
                    }
                    binding.tvGroupCount.setText(pageContainerBean.getTotal() + "");
                    binding.tvSort.setText(activity.getResources().getString(R.string.cphone_sort));
                    binding.ivSort.setImageResource(R.drawable.ic_phone_sort);
                    // The minus one leaves out the trailing card. Example with a total of 25 and
                    // pages of 10: after page 1 the list holds 11 items and 25 > 10, so more can
                    // load. After page 3 it holds 26, 25 > 25 is false, and loading ends.
                    if (pageContainerBean.getTotal() > adapter.getData().size() - 1) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    // Screenshots load at once and again 3 seconds later, and handleSseTask(null)
                    // connects SSE if any listed phone is in a pending status.
                    loadScreenCaps(true);
                    handleSseTask(null);
                    binding.llSearch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadScreenCaps(true);
                        }
                    }, 3000);
                }
            }
        });
        viewModel.pageError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // Every failure stops the pull-to-refresh spinner, on the first page as well as
                // later ones.
                binding.swipeRefresh.setRefreshing(false);
                // A later page that failed is asked for again when the load-more view is tapped.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
        viewModel.groupTrees.observe(this, new Observer<List<GroupTreeBean>>() {
            @Override
            public void onChanged(List<GroupTreeBean> groupTreeBeans) {
                Logger.debug("cccccc", "groupTreeLiveData--------------->");
                // A tree that arrives hides any access-restricted panel left from an earlier 403.
                binding.llAccessRestricted.setVisibility(View.GONE);
                onGroupTreeLoaded(groupTreeBeans);
            }
        });
        viewModel.groupTreeErrorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                Logger.debug("cccccc", "groupTreeLiveErrorData--------------->");
                // A 403 shows the access-restricted panel with a tip built from five strings in
                // alternating dark and red font tags; any other code shows the empty view.
                if (code == 403) {
                    adapter.removeEmptyView();
                    binding.llAccessRestricted.setVisibility(View.VISIBLE);
                    String hText = "<font color='#333333'>" + HomeFragment.this.getResources().getString(R.string.cphone_access_restricted_tip_one) + "</font>" + "<font color='#F61515'>" + HomeFragment.this.getResources().getString(R.string.cphone_access_restricted_tip_two) + "</font>" + "<font color='#333333'>" + HomeFragment.this.getResources().getString(R.string.cphone_access_restricted_tip_three) + "</font>" + "<font color='#F61515'>" + HomeFragment.this.getResources().getString(R.string.cphone_access_restricted_tip_four) + "</font>" + "<font color='#333333'>" + HomeFragment.this.getResources().getString(R.string.cphone_access_restricted_tip_five) + "</font>";
                    // HtmlCompat.fromHtml turns the font tags into styled text; flag 0 is the
                    // legacy parsing mode.
                    binding.tvAccessRestrictedTip.setText(HtmlCompat.fromHtml(hText, 0));
                } else {
                    adapter.setEmptyView(R.layout.no_data_phone);
                }
                binding.swipeRefresh.setRefreshing(false);
            }
        });
        viewModel.containerName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // A successful rename is shown by a toast and a full reload, so the new name comes
                // from the server.
                Toaster.show(activity.getResources().getString(R.string.cphone_change_success));
                onRefresh();
            }
        });
        viewModel.screenHots.observe(this, new Observer<List<ScreenHotBean>>() {
            @Override
            public void onChanged(List<ScreenHotBean> screenHotBeans) {
                Logger.debug("cccccc", "screenHotLiveData--------------->");
                List<ContainerBean> containerList = adapter.getData();
                if (containerList.size() > 0) {

                    for (ContainerBean containerBean : containerList) {
                        for (ScreenHotBean screenHot : screenHotBeans) {
                            if (!TextUtils.isEmpty(containerBean.getCtrId()) && containerBean.getCtrId().equals(screenHot.getCtrId())) {
                                if (screenHot.getData() != null) {
                                    containerBean.setScreen(screenHot.getData().getScreen());
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The four action results share one pattern where the first entry decides. On success its
        // alias goes through handleSseTask, so the phone waits on SSE; anything else, including a
        // null or empty list, shows that action's failure toast.
        viewModel.restartedPhones.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> phoneReStartBeans) {
                Logger.debug("sse", "云机重启---------------->");
                if (phoneReStartBeans != null && phoneReStartBeans.size() > 0) {
                    PhoneReStartBean phoneReStartBean = phoneReStartBeans.get(0);
                    if (phoneReStartBean != null && phoneReStartBean.isSuccess()) {
                        handleSseTask(phoneReStartBean.getCtrAlias());
                        return;
                    }
                }
                Toaster.show(activity.getResources().getString(R.string.phone_restart_fail));
            }
        });
        viewModel.resetPhones.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> phoneReStartBeans) {
                Logger.debug("sse", "云机重置--------------->");
                if (phoneReStartBeans != null && phoneReStartBeans.size() > 0) {
                    PhoneReStartBean phoneReStartBean = phoneReStartBeans.get(0);
                    if (phoneReStartBean != null && phoneReStartBean.isSuccess()) {
                        handleSseTask(phoneReStartBean.getCtrAlias());
                        return;
                    }
                }
                Toaster.show(activity.getResources().getString(R.string.phone_reset_fail));
            }
        });
        viewModel.quickNewResult.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> phoneReStartBeans) {
                Logger.debug("sse", "云机一键新机-------------->");
                if (phoneReStartBeans != null && phoneReStartBeans.size() > 0) {
                    PhoneReStartBean phoneReStartBean = phoneReStartBeans.get(0);
                    if (phoneReStartBean != null && phoneReStartBean.isSuccess()) {
                        handleSseTask(phoneReStartBean.getCtrAlias());
                        return;
                    }
                }
                Toaster.show(activity.getResources().getString(R.string.phone_one_key_newphone_fail));
            }
        });
        viewModel.resetModelResult.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> phoneReStartBeans) {
                Logger.debug("sse", "更换机型--------------->");
                if (phoneReStartBeans != null && phoneReStartBeans.size() > 0) {
                    PhoneReStartBean phoneReStartBean = phoneReStartBeans.get(0);
                    if (phoneReStartBean != null && phoneReStartBean.isSuccess()) {
                        handleSseTask(phoneReStartBean.getCtrAlias());
                        return;
                    }
                }
                Toaster.show(activity.getResources().getString(R.string.phone_reset_model_Fail));
            }
        });
        viewModel.models.observe(this, new Observer<List<ModelBean>>() {
            @Override
            public void onChanged(List<ModelBean> modelBeans) {
                Logger.debug("cccccc", "getModelLiveData--------------->");
                if (dialog != null && dialog.isShowing()) {
                    dialog.setModelList(modelBeans);
                }
            }
        });
        viewModel.fpSign.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String fpSign) {
                // A non-empty sign from the view model replaces the current one and restarts the
                // chain at the first group.
                if (!TextUtils.isEmpty(fpSign)) {
                    HomeFragment.this.fpSign = fpSign;
                    loadScreenCaps(true);
                }
            }
        });
        viewModel.screenCap.observe(this, new Observer<ScreenCapBean>() {
            @Override
            public void onChanged(ScreenCapBean screenCapBean) {
                Logger.debug("cccccc", "getScreenCapLiveData--------------->");
                if (screenCapBean != null && screenCapBean.getResult() != null) {
                    updateScreenCaps(screenCapBean.getResult());
                }
                // The next group is requested even when this reply carried no result, so one
                // failed group does not stop the rest.
                loadScreenCaps(false);
            }
        });
        viewModel.newUserGift.observe(this, new Observer<NewUserGiftBean>() {
            @Override
            public void onChanged(NewUserGiftBean newUserGiftBean) {
                Logger.debug("cccccc", "checkNewUserGiftLiveData--------------->");
                // Reached when the list was left empty for a user with no phones. The list becomes
                // a single type 2 gift card with its period and unit, or a type 3 card when
                // nothing can be claimed.
                if (newUserGiftBean != null && newUserGiftBean.getCanClaim()) {
                    adapter.getData().clear();
                    adapter.addData(new ContainerBean(2, newUserGiftBean.getPeriod(), newUserGiftBean.getUnit()));
                } else {
                    adapter.getData().clear();
                    adapter.addData(new ContainerBean(3));
                }
            }
        });
        viewModel.newUserGiftMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String responseBody) {
                Logger.debug("cccccc", "getNewUserGiftLiveData--------------->");
                // After a claim attempt the whole list is reloaded, whatever the response body
                // says.
                onRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Non-null only while the 30-second screenshot timer runs; startCountdown relies on this to
     * avoid starting a second timer.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onPause() {
        // Cancelling and clearing the timer stops screenshot requests while the fragment is paused
        // and lets onResume start a fresh one.
        super.onPause();
        Logger.debug("cccccc", "onPause--------------->");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        // Starts a new screenshot timer, with an immediate load when phones are already listed.
        super.onResume();
        Logger.debug("cccccc", "onResume--------------->");
        startCountdown();
    }

    /**
     * Parser for SSE payloads, created the first time handleSseData runs.
     */
    public Gson gson;
}
