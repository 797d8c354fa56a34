/*
 * LiveData that delivers each value once. setValue raises a pending flag, and the wrapping
 * observer forwards only if it can clear that flag, so a stale value replayed to a reactivated or
 * new observer is dropped.
 */
package com.zomato.commons.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        hasActiveObservers();
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // Deliver only once per setValue
                if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public final void setValue(T t) {
        // Raised before super.setValue so the dispatch that call triggers finds it set; with
        // several observers, only the first one run gets the value.
        this.pending.set(true);
        super.setValue(t);
    }
}
