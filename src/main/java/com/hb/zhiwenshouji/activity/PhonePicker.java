/*
 * Wires a host activity's RecyclerView to HomeViewModel's full phone list and tracks ticks on the
 * phone beans. Because the view model comes from the activity's provider, it is the same instance
 * other code on that activity gets. The constructor both subscribes and fetches, so the host needs
 * no load of its own. selected() turns the ticked beans into whatever ids the host's request
 * takes.
 */
package com.hb.zhiwenshouji.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.adapter.PhoneListSelectAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The team's phones to tick on a screen that acts on one or several of them (problem report, transfer,
 * renew and upgrade, redemption codes, app store, cloud drive).
 * The phone the screen was opened for, if any, comes ticked.
 */
public class PhonePicker {
    public final PhoneListSelectAdapter adapter = new PhoneListSelectAdapter();

    /**
     * Every time the phone list is delivered, all ticks are reset, so only the opened phone,
     * matched by sid, comes ticked. A null opened leaves every phone unticked.
     */
    public PhonePicker(AppCompatActivity activity, RecyclerView list, ContainerBean opened) {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> adapter.toggleSelect(position));
        HomeViewModel home = new ViewModelProvider(activity).get(HomeViewModel.class);
        home.allContainers.observe(activity, phones -> {
            for (ContainerBean phone : phones) {
                phone.setSelect(opened != null && phone.getSid().equals(opened.getSid()));
            }
            adapter.setList(phones);
        });
        home.getAllContainer();
    }

    /**
     * The ticked phones, each by the id the request takes.
     */
    public <T> List<T> selected(Function<ContainerBean, T> id) {
        List<T> ids = new ArrayList<>();
        for (ContainerBean phone : adapter.getData()) {
            if (phone.isSelect()) {
                ids.add(id.apply(phone));
            }
        }
        return ids;
    }
}
