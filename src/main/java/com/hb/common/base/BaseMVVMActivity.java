/*
 * Creates the view model and sets up its observers between setting the content and initViews.
 */
package com.hb.common.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * A screen with a view model: the view model is created and observed before initViews runs, so
 * requests started there are already observed.
 */
public abstract class BaseMVVMActivity<VB extends ViewBinding, VM extends ViewModel> extends BaseActivity<VB> {
    public VM viewModel;

    public abstract VM createViewModel(ViewModelProvider viewModelProvider);

    public abstract void observeViewModel();

    @Override
    protected void onBindingCreated() {
        // A provider scoped to the activity returns the same view model after a rotation, so state
        // held in it survives.
        viewModel = createViewModel(new ViewModelProvider(this));
        observeViewModel();
    }
}
