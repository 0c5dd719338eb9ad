/*
 * Builds a new member account from a typed ID, name and remark, plus a group, function list and
 * phone list chosen on other screens. Those screens report back through EventMessage events, which
 * onEventMessage stores in the public selection fields and reflects in the count and name labels.
 * submitAddAccount reads the inputs and those fields and hands everything to
 * MemberManageViewModel.addAccount. When addAccountResult emits, the fragment shows a success
 * toast, posts an "add_account" event and finishes its activity. The three chooser entries and
 * submit each need a non-empty trimmed ID and name first.
 */
package com.hb.zhiwenshouji.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ThreadUtils;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountAddBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.databinding.FragmentInviteMemberIdBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import app.dialog.CommonWarnDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import util.SafeClickListener;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class InviteMemberIDFragment extends BaseMVVMFragment<FragmentInviteMemberIdBinding, MemberManageViewModel> {
    /**
     * Replaced as a whole by each "select_function" event rather than merged. It starts empty, so
     * submitting without visiting the function screen sends an empty list.
     */
    public List<String> selectedFunctions = new ArrayList<>();
    /**
     * Set only by the "select_parent_function" event, which updates no label. It is sent alongside
     * selectedFunctions on submit.
     */
    public List<String> selectedParentFunctions = new ArrayList<>();
    /**
     * Holds the chosen phones. Only their sids reach the view model, in list order, and the size
     * is shown in phoneCountText.
     */
    public List<ContainerBean> selectedPhones = new ArrayList<>();
    /**
     * Null until a "phone_accredit_group" event arrives. It is passed to addAccount as is, so a
     * submit with no group chosen sends null.
     */
    public RoleDefineListBean selectedGroup;

    @Override
    public FragmentInviteMemberIdBinding createBinding() {
        return FragmentInviteMemberIdBinding.inflate(getLayoutInflater());
    }

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(MemberManageViewModel.class);
    }

    @Override
    public void initView() {


    }

    @Override
    public void initListener() {
        binding.userGroupTip.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three tip icons each open a CommonWarnDialog with a null third argument.
                // They differ only in the string resource shown.
                String tipStr = getResources().getString(R.string.mine_user_group_tip);
                CommonWarnDialog tipDialog = new CommonWarnDialog(getActivity(), tipStr, null);
                tipDialog.show();
            }
        }));

        binding.permissionConfigTip.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tipStr = getResources().getString(R.string.mine_permission_config_tip);
                CommonWarnDialog tipDialog = new CommonWarnDialog(getActivity(), tipStr, null);
                tipDialog.show();
            }
        }));

        binding.groupAccreditTip.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tipStr = getResources().getString(R.string.mine_user_group_accredit_tip);
                CommonWarnDialog tipDialog = new CommonWarnDialog(getActivity(), tipStr, null);
                tipDialog.show();
            }
        }));

        binding.groupAccreditItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupAccredit();
            }
        }));

        binding.functionAccreditItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFunctionAccredit();
            }
        }));


        binding.phoneSelectItem.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhoneSelect();
            }
        }));


        binding.submitButton.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAddAccount();
            }
        }));

    }

    @Override
    public boolean isEventRegistered() {
        return true;
    }


    @Override
    public void onEventMessage(EventMessage event) {
        super.onEventMessage(event);

        // Types are matched as plain strings. Any other type gets only the base class handling.
        switch (event.getType()) {
            case "select_parent_function":
                // Unchecked cast: the payload is taken to be a List<String>, and a payload of
                // another type fails only when an element is read as a String.
                selectedParentFunctions = (List<String>) event.getData();
                break;
            case "select_function":
                selectedFunctions = (List<String>) event.getData();

                // The count label is updated through ThreadUtils.runOnUiThread, so it is touched
                // on the main thread whatever thread delivered the event.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Concatenating with "" makes the count a CharSequence. Passing the int
                        // directly would call the setText(int) overload, which treats the number
                        // as a string resource ID.
                        binding.functionCountText.setText("" + selectedFunctions.size());
                    }
                });

                break;

            case "phone_select":
                selectedPhones = (List<ContainerBean>) event.getData();

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.phoneCountText.setText("" + selectedPhones.size());
                    }
                });
                break;

            case "phone_accredit_group":
                RoleDefineListBean group = (RoleDefineListBean) event.getData();
                selectedGroup = group;
                // A null payload still clears selectedGroup but leaves the previously shown group
                // name in groupNameText.
                if (group != null) {
                    binding.groupNameText.setText(group.getRoleName());
                }
                break;
        }
    }

    @Override
    public void observeViewModel() {

        // The emitted value is not inspected, so any emission is treated as success. The event
        // lets other listeners refresh before the activity closes.
        viewModel.addAccountResult.observe(this, result -> {
            Toaster.show(getResources().getString(R.string.mine_add_account_success));
            EventBus.getDefault().post(new EventMessage("add_account"));
            getActivity().finish();
        });

    }


    private void openGroupAccredit() {
        // The chooser helpers and submit repeat the same validation. The ID is checked before the
        // name, and the first empty one stops with a toast, so an ID of "   " trims to "" and is
        // rejected.
        String id = binding.idInput.getText().toString().trim();
        String name = binding.nameInput.getText().toString().trim();

        if (TextUtils.isEmpty(id)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_id));
            return;
        }

        if (TextUtils.isEmpty(name)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_name));
            return;
        }

        // Only the typed ID and name travel to the group screen, as a Serializable extra with type
        // 2. The chosen group comes back through the "phone_accredit_group" event.
        AccountBean accountBean = new AccountBean();
        accountBean.setUserId(id);
        accountBean.setName(name);

        ARouter.getInstance().build("/cloudphone/activity/GroupAccreditActivity")
                .withInt("type", 2)
                .withSerializable("phone_group_accredit", accountBean)
                .navigation();

    }


    private void openFunctionAccredit() {
        String id = binding.idInput.getText().toString().trim();
        String name = binding.nameInput.getText().toString().trim();

        if (TextUtils.isEmpty(id)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_id));
            return;
        }

        if (TextUtils.isEmpty(name)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_name));
            return;
        }

        // No account data is sent here, only type 1. The choice comes back through the
        // "select_function" and "select_parent_function" events.
        ARouter.getInstance().build("/mine/member/activity/FunctionAccreditActivity")
                .withInt("type", 1)
                .navigation();
    }


    private void openPhoneSelect() {
        String id = binding.idInput.getText().toString().trim();
        String name = binding.nameInput.getText().toString().trim();

        if (TextUtils.isEmpty(id)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_id));
            return;
        }

        if (TextUtils.isEmpty(name)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_name));
            return;
        }

        ARouter.getInstance().build("/cloudphone/activity/PhoneSelectActivity").navigation();

    }


    private void submitAddAccount() {
        String id = binding.idInput.getText().toString().trim();
        String name = binding.nameInput.getText().toString().trim();
        String remark = binding.remarkInput.getText().toString().trim();

        if (TextUtils.isEmpty(id)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_id));
            return;
        }

        if (TextUtils.isEmpty(name)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_name));
            return;
        }

        List<AccountAddBean> accounts = new ArrayList<>();

        AccountAddBean account = new AccountAddBean();
        account.setAccountId(id);
        account.setUserName(name);

        accounts.add(account);

        List<String> sids = new ArrayList<>();
        // Maps each selected phone to its sid in selection order; with no phones chosen this
        // yields an empty list.
        for (ContainerBean bean : selectedPhones) {
            sids.add(bean.getSid());
        }

        // The remark may be empty, since only the ID and name are checked. Any selection left at
        // its default goes through unchanged.
        viewModel.addAccount(account, remark, selectedGroup, selectedFunctions, selectedParentFunctions, sids);
    }
}
