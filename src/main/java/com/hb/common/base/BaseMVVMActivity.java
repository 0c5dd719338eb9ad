package com.hb.common.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

/**
 * A screen with a view model: the view model is created and observed before initViews runs, so
 * requests started there are already observed. A screen whose isRegisterEventBus is true gets the
 * event bus's messages in onEventMessage, on the thread that posted them, while it exists.
 */
public abstract class BaseMVVMActivity<VB extends ViewBinding, VM extends ViewModel> extends BaseActivity<VB> {
    public VM viewModel;

    public abstract VM createViewModel(ViewModelProvider viewModelProvider);

    public abstract void observeViewModel();

    public boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe
    public void onEventMessage(EventMessage event) {
    }

    @Override
    protected void onBindingCreated() {
        viewModel = createViewModel(new ViewModelProvider(this));
        observeViewModel();
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
