/*
 * Shows the signed-in user's profile page and routes its many entries to other screens. Each
 * onResume asks MineViewModel for user info, cloud info and the unread message count, and the
 * observers set up in observeViewModel bind the results to the views. initListener reads
 * PermissionChecker once to hide some entries and to decide whether the buy, renew and upgrade
 * clicks navigate or show a refusal toast. bindUserInfo keeps the last non-null UserInfoBean in
 * userInfo, which the cloud drive entry checks before opening. A "refresh_team_name" event rebinds
 * the header from PermissionChecker's stored user info instead of reloading it.
 */
package com.hb.zhiwenshouji.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.databinding.FragmentMineBinding;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.viewmodel.MineViewModel;
import com.hjq.toast.Toaster;

import app.dialog.DialogManager;

import com.alibaba.android.arouter.launcher.ARouter;

import util.PermissionChecker;
import manager.SubstationManager;
import util.SafeClickListener;

import log.Logger;
import prefs.PrefsStore;

import event.EventMessage;

public class MineFragment extends BaseMVVMFragment<FragmentMineBinding, MineViewModel> {

    /**
     * Null until bindUserInfo receives a non-null bean. openCloudDrive reads it, so a tap before
     * the first load does nothing.
     */
    public UserInfoBean userInfo;

    @Override
    public FragmentMineBinding createBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    public MineViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(MineViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

        // Both the account safety row and the nickname text open the same account safety screen.
        binding.accountSafeItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/activity/AccountSafeActivity").navigation();
            }
        }));


        binding.nicknameText.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/activity/AccountSafeActivity").navigation();
            }
        }));

        binding.copyUserIdItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever text is currently displayed, trimmed. Before user info is bound
                // that is the layout's initial text.
                String id = binding.userIdText.getText().toString().trim();
                String name = getResources().getString(R.string.mine_user_id);

                copyToClipboard(activity, name, id);
            }
        }));

        binding.copyTeamIdItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = binding.teamIdText.getText().toString().trim();
                String name = getResources().getString(R.string.mine_team_id);

                copyToClipboard(activity, name, id);
            }
        }));

        binding.settingItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/mine/setting/activity/SettingActivity").navigation();
            }
        }));

        // Each permission is read once, when the listeners are set, and captured by the click
        // handler. A permission change has no effect on these handlers until initListener runs
        // again.
        boolean hasPhoneBuyPermission = PermissionChecker.getInstance().hasPermission(PermissionType.container_buy.getPermission());
        binding.buyItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPhoneBuyPermission) {
                    ARouter.getInstance().build("/cloudphonebuy/activity/PhoneVipActivity").navigation();
                } else {
                    Toaster.show(getString(R.string.no_container_buy_permission));
                }
            }
        }));


        boolean hasPhoneRenewPermission = PermissionChecker.getInstance().hasPermission(PermissionType.container_renew.getPermission());
        binding.renewItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPhoneRenewPermission) {
                    // The phone count comes from PrefsStore with a default of 0. With 0 phones and
                    // buy permission, the user is told and sent to the purchase screen. With 0
                    // phones and no buy permission, the click does nothing at all.
                    int phoneNum = PrefsStore.getInt("phone_num", 0);
                    if (phoneNum > 0) {
                        // Renew and upgrade open the same selection screen and differ only in the
                        // extra passed: 1 here, 3 for upgrade.
                        ARouter.getInstance().build("/cloudphone/activity/PhoneSelectVipActivity").withInt("phone_select_vip", 1).navigation();
                    } else {
                        if (hasPhoneBuyPermission) {
                            Toaster.show(activity.getResources().getString(R.string.cphone_phone_num_zero_tip));
                            ARouter.getInstance().build("/cloudphonebuy/activity/PhoneVipActivity").navigation();
                        }
                    }
                } else {
                    Toaster.show(getString(R.string.no_container_renew_permission));
                }
            }
        }));

        boolean hasPhoneUpgradePermission = PermissionChecker.getInstance().hasPermission(PermissionType.container_upgrade.getPermission());
        binding.upgradeItem.setOnClickListener(new SafeClickListener(v -> {
            if (hasPhoneUpgradePermission) {
                int phoneNum = PrefsStore.getInt("phone_num", 0);
                // Unlike renew, the zero-phone branch here opens the purchase screen without
                // checking hasPhoneBuyPermission.
                if (phoneNum > 0) {
                    ARouter.getInstance().build("/cloudphone/activity/PhoneSelectVipActivity").withInt("phone_select_vip", 3).navigation();
                } else {
                    Toaster.show(activity.getResources().getString(R.string.cphone_phone_num_zero_tip));
                    ARouter.getInstance().build("/cloudphonebuy/activity/PhoneVipActivity").navigation();
                }
            } else {
                Toaster.show(getString(R.string.no_container_upgrade_permission));
            }
        }));


        boolean hasAccountUpdatePermission = PermissionChecker.getInstance().hasPermission(PermissionType.account_update.getPermission());
        // Hidden entries still get a listener, but a GONE view cannot be tapped, so visibility
        // alone decides access here.
        binding.memberManageItem.setVisibility(hasAccountUpdatePermission ? View.VISIBLE : View.GONE);
        binding.memberManageItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/mine/member/activity/MemberManageActivity").navigation();
            }
        }));


        boolean hasContainerTransferPermission = PermissionChecker.getInstance().hasPermission(PermissionType.container_transfer.getPermission());
        binding.phoneTransferItem.setVisibility(hasContainerTransferPermission ? View.VISIBLE : View.GONE);
        binding.phoneTransferItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/cloudphone/activity/PhoneTransferActivity").navigation();
            }
        }));


        // The app store and cloud drive entries are only shown or hidden by permission. Their
        // click handlers do not check it again.
        boolean hasAppQueryPermission = PermissionChecker.getInstance().hasPermission(PermissionType.application_query.getPermission());
        binding.appStoreItem.setVisibility(hasAppQueryPermission ? View.VISIBLE : View.GONE);

        boolean hasCloudDrivePermission = PermissionChecker.getInstance().hasPermission(PermissionType.file_query.getPermission());
        binding.cloudDriveItem.setVisibility(hasCloudDrivePermission ? View.VISIBLE : View.GONE);


        binding.appStoreItem.setOnClickListener(new SafeClickListener(v -> {
            openAppStore(v);
        }));


        binding.cloudDriveItem.setOnClickListener(new SafeClickListener(v -> {
            openCloudDrive(v);
        }));


        binding.redemptionCodeItem.setOnClickListener(new SafeClickListener(v -> {
            openRedemptionCode(v);
        }));

        binding.helpCenterItem.setOnClickListener(new SafeClickListener(v -> {
            openHelpCenter(v);
        }));

        binding.messageItem.setOnClickListener(new SafeClickListener(v -> {
            openMessageNotice(v);
        }));


        binding.orderListItem.setOnClickListener(new SafeClickListener(v -> {
            openOrderList(v);
        }));


        binding.feedbackItem.setOnClickListener(new SafeClickListener(v -> {
            openFeedback(v);
        }));


        binding.customerServiceItem.setOnClickListener(new SafeClickListener(v -> {
            showCustomerService(v);
        }));


        binding.oneClickDeviceItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/cloudphonebuy/activity/BuyOneClickDeviceActivity").navigation();
            }
        }));
    }

    @Override
    public boolean isEventRegistered() {
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("cccccc", "onResume-------------->");
        // Reloading on every resume refreshes the header, refresh count and unread badge after the
        // user returns from another screen.
        viewModel.loadUserInfo();
        viewModel.loadCloudInfo();
        viewModel.loadUnreadCount();


    }


    @Override
    public void onEventMessage(EventMessage event) {
        super.onEventMessage(event);
        switch (event.getType()) {
            case "refresh_team_name":
                Logger.debug("cccccc", "setTeamName-mine-------------->");

                // The rebind runs through runOnUiThread because it touches views, whatever thread
                // delivered the event. It uses PermissionChecker's user info rather than asking
                // the view model.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        UserInfoBean userInfoBean = PermissionChecker.getInstance().getUserInfo();
                        bindUserInfo(userInfoBean);

                    }
                });
                break;
        }
    }


    @Override
    public void observeViewModel() {

        viewModel.unreadCount.observe(this, count -> {
            // A count of 0 or less hides the badge. Above 99 it is capped, so 150 shows "99+"
            // while 42 shows "42".
            binding.unreadCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            if (count > 99) {
                binding.unreadCountText.setText("99+");
            } else {
                binding.unreadCountText.setText("" + count);
            }
        });

        viewModel.userInfo.observe(this, userInfoBean -> {
            bindUserInfo(userInfoBean);
        });

        viewModel.cloudInfo.observe(this, cloudInfoBean -> {
            // A null cloud info leaves the previous refresh count on screen.
            if (cloudInfoBean != null) {
                binding.refreshCountText.setText("" + cloudInfoBean.getRefreshCount());
            }
        });
    }


    private static void openAppStore(View v) {
        ARouter.getInstance().build("/mine/app_store/activity/AppStoreActivity").navigation();
    }

    private void openCloudDrive(View v) {
        if (userInfo != null) {
            // With user info loaded, owners of a container open the drive and others get an
            // explanatory dialog instead.
            if (userInfo.isHasContainer()) {
                ARouter.getInstance().build("/mine/cloud_drive/activity/CloudDriveActivity").navigation();
            } else {
                DialogManager.getInstance().showCannotUseCloudDriveDialog(getActivity());
            }
        }
    }


    private static void openRedemptionCode(View v) {
        ARouter.getInstance()
                .build("/mine/redemption_code/activity/RedemptionCodeActivity")
                .navigation();
    }


    private static void openHelpCenter(View v) {
        ARouter.getInstance()
                .build("/mine/help/activity/HelpCenterActivity")
                .navigation();
    }

    public static void openMessageNotice(View v) {
        ARouter.getInstance()
                .build("/mine/message/activity/MessageNoticeActivity")
                .navigation();
    }

    public static void openOrderList(View v) {
        ARouter.getInstance()
                .build("/cloudphonebuy/activity/OrderListActivity")
                .navigation();
    }

    public static void openFeedback(View v) {
        ARouter.getInstance()
                .build("/mine/feedback/activity/FeedbackActivity")
                .navigation();
    }


    /**
     * 显示客服
     */
    public final void showCustomerService(View v) {
        // The dialog opens only when substation info exists and at least one of its eight contact
        // fields is non-empty. For example, info with only a Telegram handle still opens it. Info
        // with every field empty, or no info at all, gives the same no_service toast.
        SubstationGetInfoBean substationInfoBean = SubstationManager.getInstance().getSubstationInfo();
        if (substationInfoBean != null) {
            String customerServiceNo = substationInfoBean.getOnlineCustomerService();
            String serviceEmail = substationInfoBean.getServiceEmail();
            String serviceDiscorsd = substationInfoBean.getServiceDiscorsd();
            String serviceFacebook = substationInfoBean.getServiceFacebook();
            String serviceTelegram = substationInfoBean.getServiceTelegram();
            String serviceQq = substationInfoBean.getServiceQq();
            String serviceWeixinQrcode = substationInfoBean.getServiceWeixinQrcode();
            String serviceWhatsappQrcode = substationInfoBean.getServiceWhatsappQrcode();

            if (!TextUtils.isEmpty(customerServiceNo)
            || !TextUtils.isEmpty(serviceEmail)
            || !TextUtils.isEmpty(serviceDiscorsd)
            || !TextUtils.isEmpty(serviceFacebook)
            || !TextUtils.isEmpty(serviceTelegram)
            || !TextUtils.isEmpty(serviceQq)
            || !TextUtils.isEmpty(serviceWeixinQrcode)
            || !TextUtils.isEmpty(serviceWhatsappQrcode)) {
                // handleServiceItem is passed as the callback, so the item the user picks in the
                // substation dialog is routed there.
                DialogManager.getInstance().showSubstationDialog(getActivity(), substationInfoBean, (this::handleServiceItem));
            }else {
                Toaster.show(activity.getResources().getString(R.string.no_service));
            }

        } else {
            Toaster.show(activity.getResources().getString(R.string.no_service));
        }
    }


    public final void handleServiceItem(MineServiceItem mineServiceItem) {
        // Type 3 opens a detail dialog for the item and type 1 opens the in-app service screen.
        // Any other type is ignored.
        if (mineServiceItem.getType() == 3) {
            DialogManager.getInstance().showServiceDialog(getActivity(), mineServiceItem);
        } else if (mineServiceItem.getType() == 1) {
            //客服
            ARouter.getInstance().build("/mine/kefu/activity/KefuActivity").navigation();
        }
    }


    /**
     * The str argument only prefixes the toast, e.g. the mine_user_id text followed by
     * cphone_copy_success. The clipboard gets copyStr under the fixed label "label".
     */
    public void copyToClipboard(Context context, String str, String copyStr) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", copyStr);
        clipboardManager.setPrimaryClip(clipData);
        Toaster.show(str + context.getResources().getString(R.string.cphone_copy_success));
    }


    private void bindUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            userInfo = userInfoBean;
            // Only a rootFlag of exactly 1 shows the marker, and any other value hides it.
            if (userInfoBean.getRootFlag() == 1) {
                binding.rootFlagView.setVisibility(View.VISIBLE);
            } else {
                binding.rootFlagView.setVisibility(View.GONE);
            }

            binding.nicknameText.setText(userInfoBean.getNickname());
            binding.teamNameText.setText(userInfoBean.getTeamName());
            binding.userIdText.setText(userInfoBean.getUserId());
            binding.teamIdText.setText(userInfoBean.getTeamId());
            // The avatar is loaded only when non-empty, so an empty avatar leaves the image
            // already in avatarImage. Glide.with(this) ties the load to this fragment's lifecycle.
            if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
                Glide.with(this)
                        .load(userInfoBean.getAvatar())
                        .into(binding.avatarImage);
            }
        }
    }
}
