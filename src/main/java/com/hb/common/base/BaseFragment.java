/*
 * Builds a tab page's view from its binding and then runs initView, initListener and initData, in
 * that order, each time the view is created. Subclasses supply the binding and override only the
 * steps they need.
 */
package com.hb.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the tab pages: the binding is the page's view; initView, initListener and initData run
 * once it exists.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public abstract VB createBinding();

    public abstract void initView();

    public void initListener() {
    }

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // createBinding gets no inflater or container, so the subclass inflates on its own. The
        // binding is replaced every time the view is created again.
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so the steps can use binding.
        initView();
        initListener();
        initData();
    }
}
