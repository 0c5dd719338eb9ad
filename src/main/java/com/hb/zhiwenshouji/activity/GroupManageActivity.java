package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ChangeGroupsAdapter;
import com.hb.zhiwenshouji.adapter.GroupPhoneAddAdapter;
import com.hb.zhiwenshouji.adapter.GroupPhoneListAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import com.hb.zhiwenshouji.databinding.ActivityGroupManageBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ChangeGroupNameDialog;
import app.dialog.ChangeGroupsDialog;
import app.dialog.PhoneEditDialog;
import event.EventMessage;
import util.SafeClickListener;

/**
 * The team's phone groups (from the home tab's group chooser): create, rename and delete groups,
 * list a group's phones, move a phone to another group and add phones that are in none.
 */
@Route(path = "/cloudphone/activity/GroupManageActivity")
public class GroupManageActivity extends BaseMVVMActivity<ActivityGroupManageBinding, HomeViewModel> {
    public List<GroupTreeBean> groups;
    public GroupTreeBean currentGroup;
    public final ChangeGroupsAdapter groupAdapter = new ChangeGroupsAdapter();
    public final GroupPhoneListAdapter phoneAdapter = new GroupPhoneListAdapter();
    public final GroupPhoneAddAdapter addAdapter = new GroupPhoneAddAdapter();

    @Override
    public ActivityGroupManageBinding inflateBinding() {
        return ActivityGroupManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.groupTrees.observe(this, this::showGroups);
        viewModel.groupContainers.observe(this, phoneAdapter::setList);
        viewModel.noGroupContainers.observe(this, phones -> {
            addAdapter.setList(phones);
            binding.llAdd.setVisibility(View.VISIBLE);
        });
        // Every change reloads the groups here and, through the event, the home tab's list.
        Observer<String> changed = result -> {
            binding.llAdd.setVisibility(View.GONE);
            viewModel.getGroupTree();
            EventBus.getDefault().post(new EventMessage("create_group"));
        };
        viewModel.groupCreated.observe(this, changed);
        viewModel.resourceGroupUpdated.observe(this, changed);
        viewModel.deletedGroup.observe(this, changed);
        viewModel.containerMoved.observe(this, changed);
        viewModel.groupContainersAdded.observe(this, changed);
    }

    @Override
    public void initViews() {
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((adapter, view, position) -> selectGroup(groupAdapter.getData().get(position)));
        binding.rvPhone.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhone.setAdapter(phoneAdapter);
        phoneAdapter.setShowChangeGroup(true);
        phoneAdapter.addChildClickViewIds(R.id.tv_change_group);
        // The dialog hands its phone id on as the one phone to move.
        phoneAdapter.setOnItemChildClickListener((adapter, view, position) -> new ChangeGroupsDialog(this,
                phoneAdapter.getData().get(position).getSid(), groups, viewModel::moveContainer).show());
        binding.rvAdd.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAdd.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener((adapter, view, position) -> addAdapter.toggleSelect(position));
        binding.tvAddGroup.setOnClickListener(new SafeClickListener(v ->
                new ChangeGroupNameDialog(this, (type, name) -> viewModel.createGroup(name)).show()));
        // Rename reports 1 with the new name, delete 2.
        binding.tvEdit.setOnClickListener(new SafeClickListener(v -> new PhoneEditDialog(this, (type, name) -> {
            if (type == 1) {
                viewModel.updateResourceGroup(currentGroup.getSid(), name);
            } else {
                viewModel.delResourceGroup(currentGroup.getSid());
            }
        }).show()));
        binding.tvAddPhone.setOnClickListener(new SafeClickListener(v -> viewModel.getNoGroupAllContainer()));
        binding.tvSelectAll.setOnClickListener(new SafeClickListener(v ->
                addAdapter.selectAll(!addAdapter.getData().stream().allMatch(ContainerBean::isSelect))));
        binding.tvAddConfirm.setOnClickListener(new SafeClickListener(v -> {
            List<String> sids = new ArrayList<>();
            for (ContainerBean phone : addAdapter.getData()) {
                if (phone.isSelect()) {
                    sids.add(phone.getSid());
                }
            }
            viewModel.addGroupContainer(currentGroup.getSid(), sids);
        }));
    }

    @Override
    public void initData() {
        viewModel.getGroupTree();
    }

    /**
     * The group shown before stays shown while it exists; else the first, which holds all phones.
     */
    public void showGroups(List<GroupTreeBean> list) {
        groups = list;
        groupAdapter.setList(list);
        GroupTreeBean shown = list.get(0);
        for (GroupTreeBean group : list) {
            if (currentGroup != null && group.getSid().equals(currentGroup.getSid())) {
                shown = group;
            }
        }
        selectGroup(shown);
    }

    public void selectGroup(GroupTreeBean group) {
        currentGroup = group;
        binding.tvGroupName.setText(group.getName());
        viewModel.getGroupAllContainer(group.getSid());
    }
}
