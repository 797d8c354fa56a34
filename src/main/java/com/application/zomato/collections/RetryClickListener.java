/*
 * When the overlay's refresh action is clicked, reloads the collections from offset 0 with the
 * same arguments as the first load; the clicked view is not used.
 */
package com.application.zomato.collections;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener;

public final class RetryClickListener implements RefreshClickListener {

    public final CollectionsActivity activity;

    public RetryClickListener(CollectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.dataLoader.loadCollections(0, false);
    }
}
