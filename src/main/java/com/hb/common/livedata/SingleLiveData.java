/*
 * Drops repeat deliveries of a value: an observer fires only when setValue has run since the last
 * delivery.
 */
package com.hb.common.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off results: each value set is delivered once, so an observer that comes back
 * (a rotated screen, a returning activity) does not act on an old result again.
 */
public class SingleLiveData<T> extends MutableLiveData<T> {
    /**
     * True from setValue until the first observer consumes the value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // The real observer is wrapped, so removeObserver with the original observer does not find
        // this wrapper.
        super.observe(owner, value -> {
            // Only one observer wins the compare-and-set. With two observers of one value, the
            // second gets nothing.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Set before super.setValue, which dispatches at once. postValue also ends in setValue.
        pending.set(true);
        super.setValue(value);
    }
}
