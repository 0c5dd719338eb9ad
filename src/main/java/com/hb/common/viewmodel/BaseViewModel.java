package com.hb.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the view models. model is the request wrapper a subclass sets in its constructor.
 */
public class BaseViewModel<M> extends AndroidViewModel {
    public M model;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
