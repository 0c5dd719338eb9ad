/*
 * Keeps two lists. Member accounts come from MemberManageViewModel, loaded with a null group, and
 * user groups come from a second GroupAccreditViewModel created in observeViewModel. Member rows
 * open the detail screen or confirm a delete, while group rows open showGroupMenu, whose callback
 * routes to functions, phones or members, or updates or deletes the group. Every change result is
 * posted as "member_change", and that event or "add_account" makes initData reload both lists, so
 * this screen also refreshes after its own edits.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.adapter.MemberAdapter;
import com.hb.zhiwenshouji.adapter.MemberGroupAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberManageBinding;
import com.hb.zhiwenshouji.viewmodel.GroupAccreditViewModel;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;

import org.greenrobot.eventbus.EventBus;

import app.dialog.DeleteUserDialog;
import app.dialog.NewUserGroupDialog;
import app.dialog.UserGroupSettingDialog;
import event.EventMessage;
import util.SafeClickListener;

/**
 * The team's member accounts and user groups (the mine tab's member entry): invite a member, open or
 * delete one; create a user group and, from its menu, accredit functions or phones to it, open its
 * members, edit or delete it. Any change on a member screen (the "member_change" or "add_account"
 * event) reloads both lists.
 */
@Route(path = "/mine/member/activity/MemberManageActivity")
public class MemberManageActivity extends BaseMVVMActivity<ActivityMemberManageBinding, MemberManageViewModel> {
    public final MemberAdapter memberAdapter = new MemberAdapter();
    public final MemberGroupAdapter groupAdapter = new MemberGroupAdapter();
    /**
     * A second view model, obtained in observeViewModel from a provider on this activity. initData
     * calls it, so it must be set by then.
     */
    public GroupAccreditViewModel groups;
    /**
     * Kept as a field so the menu callback can dismiss the dialog it belongs to. It is replaced on
     * each showGroupMenu call.
     */
    public UserGroupSettingDialog settingDialog;

    @Override
    public ActivityMemberManageBinding inflateBinding() {
        return ActivityMemberManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public void observeViewModel() {
        groups = new ViewModelProvider(this).get(GroupAccreditViewModel.class);
        viewModel.accountPage.observe(this, page -> memberAdapter.setList(page.getList()));
        groups.userGroupPage.observe(this, page -> groupAdapter.setList(page.getList()));
        viewModel.changeResult.observe(this, result -> EventBus.getDefault().post(new EventMessage("member_change")));
    }

    @Override
    public void initViews() {
        binding.rvMember.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMember.setAdapter(memberAdapter);
        // getItem(position) is the tapped AccountBean, sent whole under "account"; the detail
        // screen uses it for the user id.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/mine/member/activity/MemberDetailActivity")
                .withSerializable("account", memberAdapter.getItem(position)).navigation());
        memberAdapter.setListener(account -> new DeleteUserDialog(this, () -> viewModel.deleteAccount(account.getUserId())).show());
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGroup.setAdapter(groupAdapter);
        groupAdapter.setListener(this::showGroupMenu);
        binding.tvInvite.setOnClickListener(new SafeClickListener(v ->
                ARouter.getInstance().build("/mine/member/activity/InviteMemberActivity").navigation()));
        binding.tvAddGroup.setOnClickListener(new SafeClickListener(v -> new NewUserGroupDialog(this, viewModel::addUserGroup).show()));
    }

    @Override
    public void initData() {
        // Loads accounts with a null group sid, whereas MemberGroupDetailActivity passes its
        // group's sid.
        viewModel.loadAccounts(null);
        groups.loadUserGroups();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventMessage(EventMessage message) {
        if ("member_change".equals(message.getType()) || "add_account".equals(message.getType())) {
            // Reloads both lists, so a delete or group edit made here shows up once the posted
            // event comes back.
            initData();
        }
    }

    /**
     * The group's menu: 1 functions, 2 phones, 3 its members; 4 (edit) and 5 (delete) come from
     * the dialogs it opens and close it.
     */
    public void showGroupMenu(UserGroupAccreditBean group) {
        // Types 1 to 3 leave the dialog open and navigate, passing the group sid and role name.
        // Type 1, to the functions screen, also sets "type" to 1, which the member detail screen
        // does not send.
        settingDialog = new UserGroupSettingDialog(this, group, (type, name, remark) -> {
            if (type == 1) {
                ARouter.getInstance().build("/mine/member/activity/FunctionAccreditActivity").withInt("type", 1)
                        .withString("sid", group.getSid()).withString("name", group.getRoleName()).navigation();
            } else if (type == 2) {
                ARouter.getInstance().build("/mine/member/activity/PhoneAccreditedActivity")
                        .withString("sid", group.getSid()).withString("name", group.getRoleName()).navigation();
            } else if (type == 3) {
                ARouter.getInstance().build("/mine/member/activity/MemberGroupDetailActivity").withSerializable("group", group).navigation();
            } else {
                // The dialog is dismissed before the request for both edit (4) and delete. Any
                // type other than 1 to 4, for example 5, deletes the group, and name and remark
                // are used only for 4.
                settingDialog.dismiss();
                if (type == 4) {
                    viewModel.updateUserGroup(group.getSid(), name, remark);
                } else {
                    viewModel.deleteUserGroup(group.getSid());
                }
            }
        });
        settingDialog.show();
    }
}
