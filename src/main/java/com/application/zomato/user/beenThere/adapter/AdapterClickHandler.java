/*
 * Debounced click listener that BeenThereAdapter attaches to the filter row's container; it keeps
 * a reference to the adapter that created it.
 */
package com.application.zomato.user.beenThere.adapter;

import android.view.View;

import com.zomato.ui.atomiclib.utils.DebouncedClickListener;

public final class AdapterClickHandler extends DebouncedClickListener {
    public final BeenThereAdapter adapter;

    public AdapterClickHandler(BeenThereAdapter beenThereAdapter) {
        this.adapter = beenThereAdapter;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.adapter.getClass();
    }
}
