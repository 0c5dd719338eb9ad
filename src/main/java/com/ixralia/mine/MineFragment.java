/*
 * Drives the account page: it wires each button it sets up to a route, a clipboard copy or a
 * dialog, and shows user details, a refresh count and an unread badge. onResume asks MineViewModel
 * to load user info, cloud info and the unread count, and observeViewModel pushes each result into
 * the views. updateUserInfo also stores the user in userInfo, which onCloudDriveClick reads later,
 * and it runs again when a "refresh_team_name" event arrives, using the session's user instead of
 * a fresh load. Permissions are read once in initListeners and decide both which buttons are
 * visible and what the buy, renew and upgrade taps do.
 */
package com.ixralia.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.common.bean.login.UserInfoBean;
import com.hb.common.bean.mine.CloudInfoBean;
import com.hb.common.bean.mine.MineServiceItem;
import com.hb.common.bean.mine.SubstationGetInfoBean;
import com.hb.common.permission.PermissionType;
import com.hjq.toast.Toaster;
import com.ixralia.mine.databinding.FragmentMineBinding;

import session.UserSessionManager;

import router.RouterHelper;

import dialog.ServiceDialogHelper;

import event.MessageEvent;

import util.ContactConfigManager;
import util.SafeClickListener;
import util.AppLogger;
import util.SpHelper;

public class MineFragment extends BaseMVVMFragment<FragmentMineBinding, MineViewModel> {

    /**
     * Last user shown by updateUserInfo; it stays null until a non-null user arrives, and
     * onCloudDriveClick does nothing while it is null.
     */
    public UserInfoBean userInfo;

    @Override
    public MineViewModel createViewModel(ViewModelProvider provider) {
        return provider.get( MineViewModel.class);
    }

    @Override
    public FragmentMineBinding createBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());

    }

    @Override
    public void onVisibleInit() {

    }
    /**
     * Handles an item picked in the service dialog: type 3 goes back to ServiceDialogHelper, type
     * 1 opens the KefuActivity route, and any other type is ignored.
     */
    public final void onServiceItemSelected(MineServiceItem item) {

        if(item.getType() == 3){
            ServiceDialogHelper.getInstance().handleServiceItem(getActivity(),item);

        }else if(item.getType() == 1){
            RouterHelper.getInstance().build("/mine/kefu/activity/KefuActivity").navigation();


        }


    }

    /**
     * Shows the service dialog only when substation info exists and at least one of its eight
     * contact fields is non-empty; a null info object and all-empty fields both end in the same
     * no-service toast. For example, info whose only value is a Telegram contact still opens the
     * dialog.
     */
    public final void onServiceContactClick(View v) {
        SubstationGetInfoBean info = ContactConfigManager.getInstance().getSubstationInfo();
        if(info != null){
            if(  !TextUtils.isEmpty(info.getOnlineCustomerService())
                    || !TextUtils.isEmpty(info.getServiceEmail())
                    || !TextUtils.isEmpty(info.getServiceDiscorsd())
                    || !TextUtils.isEmpty(info.getServiceFacebook())
                    || !TextUtils.isEmpty(info.getServiceTelegram())
                    || !TextUtils.isEmpty(info.getServiceQq())
                    || !TextUtils.isEmpty(info.getServiceWeixinQrcode())
                    || !TextUtils.isEmpty(info.getServiceWhatsappQrcode())    )
            {



                // Items chosen in the dialog come back through onServiceItemSelected.
                ServiceDialogHelper.getInstance().showServiceDialog(getActivity(),info,item -> onServiceItemSelected(item));

            }else {
                Toaster.show(activity.getResources().getString(com.hb.common.R.string.no_service));
            }
        }else {
            Toaster.show(activity.getResources().getString(com.hb.common.R.string.no_service));
        }
    }

    @Override
    public void initListeners() {//账号安全
        binding.layoutAccount.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.getInstance().build("/login/activity/AccountSafeActivity").navigation();
            }
        }));
        //点击用户名 账号安全
        binding.tvNickname.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.getInstance().build("/login/activity/AccountSafeActivity").navigation();
            }
        }));
        //点击用户uid
        binding.layoutUserId.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the ID view shows at tap time, trimmed, so the value is the one
                // set by the last updateUserInfo.
                String value = binding.tvUserId.getText().toString().trim();
                String label = getResources().getString(R.string.mine_user_id);
                copyToClipboard(activity,label, value);
            }
        }));
        //点击用户teamid
        binding.layoutTeamId.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same copy flow as the user ID row, using the team ID text and label.
                String value = binding.tvTeamId.getText().toString().trim();
                String label = getResources().getString(R.string.mine_team_id);
                copyToClipboard(activity,label,value);
            }
        }));
        //设置
        binding.btnSetting.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.getInstance().build("/mine/setting/activity/SettingActivity").navigation();
            }
        }));
        //购买容器
        boolean hasBuyPermission =     UserSessionManager.getInstance().hasPermission(PermissionType.container_buy.getPermission());
        // hasBuyPermission is read once and captured by both this listener and the renew listener,
        // so a permission change after initListeners has run is not seen by these taps.
        binding.btnBuy.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasBuyPermission){
                    RouterHelper.getInstance().build("/cloudphonebuy/activity/PhoneVipActivity").navigation();
                }else{
                    Toaster.show(getString(com.hb.common.R.string.no_container_buy_permission));
                }

            }
        }));
        //续费
        boolean hasRenewPermission =     UserSessionManager.getInstance().hasPermission(PermissionType.container_renew.getPermission());
        binding.btnRenew.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasRenewPermission){
                    // With at least one stored phone, renew opens phone selection with mode 1.
                    // With none ("phone_num" defaults to 0 when unset), it sends the user to the
                    // buy page, but only if buy is allowed; otherwise the tap has no effect.
                    int num = SpHelper.getInt("phone_num",0);
                    if(num > 0 ){
                        RouterHelper.getInstance().build("/cloudphone/activity/PhoneSelectVipActivity").withInt("phone_select_vip",1).navigation();
                    }else{
                        if(hasBuyPermission){
                            RouterHelper.getInstance().build("/cloudphonebuy/activity/PhoneVipActivity").navigation();
                        }
                    }
                }else{
                    Toaster.show(getString(com.hb.common.R.string.no_container_renew_permission));
                }


            }
        }));

        //升级
        boolean hasUpgradePermission =     UserSessionManager.getInstance().hasPermission(PermissionType.container_upgrade.getPermission());
        // The upgrade decision lives in handleContainerUpgrade, which gets the permission read
        // just above.
        binding.btnUpgrade.setOnClickListener(new SafeClickListener(view -> handleContainerUpgrade(hasUpgradePermission,view)));
        //成员管理
        boolean hasAccountUpdatePermission =     UserSessionManager.getInstance().hasPermission(PermissionType.account_update.getPermission());
        // Member management, transfer, app store and cloud drive are hidden without their
        // permission. Buy, renew and upgrade stay visible and show a toast on tap instead.
        binding.btnMemberManage.setVisibility(hasAccountUpdatePermission?View.VISIBLE:View.GONE);
        binding.btnMemberManage.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.getInstance().build("/mine/member/activity/MemberManageActivity").navigation();
            }
        }));
        //机器转换
        boolean hasTransferPermission =     UserSessionManager.getInstance().hasPermission(PermissionType.container_transfer.getPermission());
        binding.btnTransfer.setVisibility(hasTransferPermission?View.VISIBLE:View.GONE);
        binding.btnTransfer.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.getInstance().build("/cloudphone/activity/PhoneTransferActivity").navigation();
            }
        }));
        //应用商店
        boolean hasAppQueryPermission =     UserSessionManager.getInstance().hasPermission(PermissionType.application_query.getPermission());
        binding.btnAppStore.setVisibility(hasAppQueryPermission?View.VISIBLE:View.GONE);
        binding.btnAppStore.setOnClickListener(new SafeClickListener(view -> openAppStore(view)));
        //云盘
        boolean hasFileQueryPermission=     UserSessionManager.getInstance().hasPermission(PermissionType.file_query.getPermission());
        binding.btnCloudDrive.setVisibility(hasFileQueryPermission?View.VISIBLE:View.GONE);
        // Besides the permission check that sets visibility, cloud drive also depends on userInfo
        // at tap time.
        binding.btnCloudDrive.setOnClickListener(new SafeClickListener(view -> onCloudDriveClick(view)));
        //兑换码
        binding.btnRedemptionCode.setOnClickListener(new SafeClickListener(view -> openRedemptionCode(view)));
        //帮助中心
        binding.btnHelpCenter.setOnClickListener(new SafeClickListener(view -> openHelpCenter(view)));
        //消息通知
        binding.btnMessageNotice.setOnClickListener(new SafeClickListener(view -> openMessageNotice(view)));
        //订单记录
        binding.btnOrderList.setOnClickListener(new SafeClickListener(view -> openOrderList(view)));
        //反馈意见
        binding.btnFeedback.setOnClickListener(new SafeClickListener(view -> openFeedback(view)));
        //客服支持
        binding.btnService.setOnClickListener(new SafeClickListener(view -> onServiceContactClick(view)));
        //购买一键新机
        binding.btnBuyOneClickDevice.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RouterHelper.getInstance().build("/cloudphonebuy/activity/BuyOneClickDeviceActivity").navigation();
            }
        }));

    }

    /**
     * 是否注册事件分发
     * @return true 绑定; false 不绑定
     */
    @Override
    public boolean shouldRegisterEvents() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug("cccccc","onResume-------------->" );
        // These run on every resume, so coming back from another screen reloads user info, cloud
        // info and the unread count. Each result reaches its own observer, so the order in which
        // they finish does not matter to the views.
        viewModel.loadUserInfo();
        viewModel.loadCloudInfo();
        viewModel.loadUnreadCount();


    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent){
        super.onMessageEvent(messageEvent);
        //组队名称
        switch (messageEvent.getMessage()){
            // Only this message is handled here; any other message is left to the base class call
            // above.
            case "refresh_team_name" :
                AppLogger.debug("cccccc","setTeamName-mine-------------->" );
                // Posts the update to the main thread because updateUserInfo changes views,
                // whatever thread delivered the event. The user comes from UserSessionManager, not
                // from a network reload.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UserInfoBean info = UserSessionManager.getInstance().getUserInfo();
                        updateUserInfo(info);

                    }
                });



                break;
            default:
                break;

        }
    }

    /**
     * The static route openers need no fragment state; their View parameter only lets them fit the
     * click lambdas.
     */
    private static void openAppStore(View view) {
        RouterHelper.getInstance().build("/mine/app_store/activity/AppStoreActivity").navigation();
    }

    /**
     * Does nothing until updateUserInfo has stored a user. After that, it opens the cloud drive if
     * the user has a container and otherwise shows the no-container tip.
     */
    private void onCloudDriveClick(View view) {

        if(userInfo != null){
            if(userInfo.isHasContainer()){
                RouterHelper.getInstance().build("/mine/cloud_drive/activity/CloudDriveActivity").navigation();
            }else{
                ServiceDialogHelper.getInstance().showNoContainerTip(getActivity());

            }

        }


    }

    private static void openRedemptionCode(View view) {
        RouterHelper.getInstance().build("/mine/redemption_code/activity/RedemptionCodeActivity").navigation();
    }

    private static void openHelpCenter(View view) {
        RouterHelper.getInstance().build("/mine/help/activity/HelpCenterActivity").navigation();

    }
    public static void openMessageNotice(View view) {
        RouterHelper.getInstance().build("/mine/message/activity/MessageNoticeActivity").navigation();
    }
    public static void openOrderList(View view) {
        RouterHelper.getInstance().build("/cloudphonebuy/activity/OrderListActivity").navigation();
    }
    public static void openFeedback(View view) {
        RouterHelper.getInstance().build("/mine/feedback/activity/FeedbackActivity").navigation();
    }

    /**
     * A null user leaves both userInfo and the views unchanged. The root tag shows only for root
     * flag 1; for example, flag 0 or 2 hides it.
     */
    private void updateUserInfo(UserInfoBean userInfoBean){
        if(userInfoBean != null){
            this.userInfo = userInfoBean;
            //根用户处理
            if(userInfoBean.getRootFlag() == 1){
                binding.rootTag.setVisibility(View.VISIBLE);
            }else{
                binding.rootTag.setVisibility(View.GONE);
            }
            binding.tvNickname.setText(userInfoBean.getNickname());
            binding.tvTeamName.setText(userInfoBean.getTeamName());
            binding.tvUserId.setText(userInfoBean.getUserId());
            binding.tvTeamId.setText(userInfoBean.getTeamId());
            // The avatar is loaded only when a value is present, so an empty avatar leaves
            // whatever image the view already has.
            if(!TextUtils.isEmpty(userInfoBean.getAvatar())){
                Glide.with(MineFragment.this).load(userInfoBean.getAvatar()).into(binding.ivAvatar);
            }
        }

    }


    // ✅ 复制到剪贴板 公共方法
    public void copyToClipboard(Context context,String label,String text) {
        // Puts the text on the system clipboard as plain text, then shows a toast made of the
        // label followed by the copy-success string.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toaster.show(label+context.getResources().getString(com.hb.common.R.string.cphone_copy_success));
    }

    @Override
    public void observeViewModel() {
        viewModel.unreadCountLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // The badge is hidden at zero or below, and its text is capped: 5 shows "5", 100
                // shows "99+", and 0 hides the view.
                binding.tvUnreadCount.setVisibility(count > 0 ?View.VISIBLE:View.GONE);
                if(count > 99){
                    binding.tvUnreadCount.setText("99+");

                }else{
                    binding.tvUnreadCount.setText(""+count);

                }

            }
        });
        viewModel.userInfoLiveData.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // This also refreshes userInfo, which the cloud drive tap depends on.
                updateUserInfo(userInfoBean);
            }
        });
        viewModel.cloudInfoLiveData.observe(this, new Observer<CloudInfoBean>() {
            @Override
            public void onChanged(CloudInfoBean cloudInfoBean) {
                if(cloudInfoBean != null){
                    // A null cloud info leaves the previous refresh count on screen.
                    binding.tvRefreshCount.setText(""+cloudInfoBean.getRefreshCount());

                }
            }
        });
    }

    /**
     * Works like renew but with mode 3. When there are no stored phones, it shows the zero-phone
     * tip and then opens the buy page, with no separate buy-permission check.
     */
    public final void handleContainerUpgrade(boolean has, View v) {

        if (has) {
            int phoneNum = SpHelper.getInt("phone_num", 0);
            if (phoneNum > 0 ) {
                RouterHelper.getInstance().build("/cloudphone/activity/PhoneSelectVipActivity")
                        .withInt("phone_select_vip",3)
                        .navigation();
            } else {
                //跳转到购买页面
                Toaster.show(activity.getResources().getString(com.hb.common.R.string.cphone_phone_num_zero_tip));
                RouterHelper.getInstance().build("/cloudphonebuy/activity/PhoneVipActivity").navigation();
            }
        } else {
            Toaster.show(getString(com.hb.common.R.string. no_container_upgrade_permission));

        }
    }
}
