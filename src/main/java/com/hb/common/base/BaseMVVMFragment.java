/*
 * Extends the tab page with a view model and optional EventBus registration. onCreate keeps the
 * host activity and registers. onViewCreated creates the view model and observes it before the
 * base runs the init steps. onDestroy unregisters.
 */
package com.hb.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

/**
 * A tab page with a view model: the view model is created and observed before initView runs.
 * A page whose isEventRegistered is true gets the event bus's messages in onEventMessage, on the
 * thread that posted them.
 */
public abstract class BaseMVVMFragment<VB extends ViewBinding, VM extends ViewModel> extends BaseFragment<VB> {
    public VM viewModel;
    /**
     * Set in onCreate, so it is null before that.
     */
    public FragmentActivity activity;

    public abstract VM createViewModel(ViewModelProvider viewModelProvider);

    public abstract void observeViewModel();

    public boolean isEventRegistered() {
        return false;
    }

    @Subscribe
    public void onEventMessage(EventMessage event) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached. In onCreate it always is.
        activity = requireActivity();
        if (isEventRegistered()) {
            // Registered in onCreate rather than with the view, so messages can arrive while the
            // page has no view.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The provider is scoped to the fragment, so its view model is not shared with the host
        // activity. It is created before the super call, so initView and initData run with
        // observers in place.
        viewModel = createViewModel(new ViewModelProvider(this));
        observeViewModel();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only if registered spares pages that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
