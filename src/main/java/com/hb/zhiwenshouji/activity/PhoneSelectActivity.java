/*
 * Picks phones from three sources: the group tree from PhoneSelectViewModel, a group's phones from
 * HomeViewModel, and search results from PhoneSearchViewModel filtered here by name. One
 * RecyclerView, rvPhone, switches between the group-phone and search adapters, whichever list
 * arrived last. Ticks are kept in a sid map across both lists, so switching groups or searching
 * keeps earlier picks. Submit posts the kept phones and finishes.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.adapter.PhoneAllAdapter;
import com.hb.zhiwenshouji.adapter.PhoneListSelectAdapter;
import com.hb.zhiwenshouji.adapter.PhoneSelectSearchAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneSelectBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hb.zhiwenshouji.viewmodel.PhoneSearchViewModel;
import com.hb.zhiwenshouji.viewmodel.PhoneSelectViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import event.EventMessage;
import util.SafeClickListener;

/**
 * Picks phones of the team: by group (the group tree, then the group's phones) or by a search of
 * their names. The phones ticked in any group or search go back as the "phone_select" event.
 */
@Route(path = "/cloudphone/activity/PhoneSelectActivity")
public class PhoneSelectActivity extends BaseMVVMActivity<ActivityPhoneSelectBinding, PhoneSelectViewModel> {
    public final PhoneAllAdapter groupAdapter = new PhoneAllAdapter();
    public final PhoneListSelectAdapter phoneAdapter = new PhoneListSelectAdapter();
    public final PhoneSelectSearchAdapter searchAdapter = new PhoneSelectSearchAdapter();
    /**
     * The phones ticked so far, by sid.
     */
    public final Map<String, ContainerBean> selected = new LinkedHashMap<>();
    /**
     * Both view models are set in observeViewModel; the item and search listeners use them.
     */
    public HomeViewModel home;
    public PhoneSearchViewModel search;

    @Override
    public ActivityPhoneSelectBinding inflateBinding() {
        return ActivityPhoneSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneSelectViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneSelectViewModel.class);
    }

    @Override
    public void observeViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this);
        home = provider.get(HomeViewModel.class);
        search = provider.get(PhoneSearchViewModel.class);
        viewModel.groupTree.observe(this, groups -> {
            groupAdapter.setList(groups);
            // After the tree arrives, the first group's phones load without a tap, so the tree
            // list must not be empty.
            home.getGroupAllContainer(groups.get(0).getSid());
        });
        home.groupContainers.observe(this, phones -> show(phoneAdapter, phones));
        search.containerList.observe(this, phones -> {
            // The box text is read when the results arrive, not when search was tapped, and
            // compared ignoring case. For example, "Ab" matches a remark of "my ab phone", and an
            // empty box matches every phone.
            String text = binding.etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
            List<ContainerBean> found = new ArrayList<>();
            for (ContainerBean phone : phones) {
                if (phone.getCtrRemark().toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(phone);
                }
            }
            show(searchAdapter, found);
        });
    }

    @Override
    public void initViews() {
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((adapter, view, position) ->
                home.getGroupAllContainer(groupAdapter.getItem(position).getSid()));
        binding.rvPhone.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhone.setAdapter(phoneAdapter);
        phoneAdapter.setOnItemClickListener((adapter, view, position) -> {
            phoneAdapter.toggleSelect(position);
            // keep must run after toggleSelect, since it reads the flag the toggle just set.
            keep(phoneAdapter.getItem(position));
        });
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            searchAdapter.toggleSelect(position);
            keep(searchAdapter.getItem(position));
        });
        binding.tvSearch.setOnClickListener(new SafeClickListener(v -> search.loadContainers()));
        binding.btnSubmit.setOnClickListener(new SafeClickListener(v -> {
            // Sends a copy of the kept beans, including phones ticked in groups or searches no
            // longer shown.
            EventBus.getDefault().post(new EventMessage("phone_select", new ArrayList<>(selected.values())));
            finish();
        }));
    }

    @Override
    public void initData() {
        viewModel.loadGroupTree();
    }

    /**
     * Shows these phones in the list, those picked before ticked.
     */
    private void show(BaseQuickAdapter<ContainerBean, ?> adapter, List<ContainerBean> phones) {
        for (ContainerBean phone : phones) {
            phone.setSelect(selected.containsKey(phone.getSid()));
        }
        adapter.setList(phones);
        binding.rvPhone.setAdapter(adapter);
    }

    /**
     * A tick stores the bean under its sid; an untick drops that sid.
     */
    private void keep(ContainerBean phone) {
        if (phone.isSelect()) {
            selected.put(phone.getSid(), phone);
        } else {
            selected.remove(phone.getSid());
        }
    }
}
