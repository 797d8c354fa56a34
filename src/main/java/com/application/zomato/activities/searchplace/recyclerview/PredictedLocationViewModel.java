/*
 * Backs one predicted-location row, holding its click listener and bound item. setItem casts the
 * incoming object to PredictedLocationRvItem and notifies bindings of the change.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import android.view.View;

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class PredictedLocationViewModel extends RecyclerItemViewModel {
    public View.OnClickListener clickListener;
    public PredictedLocationRvItem item;

    @Override
    public final void setItem(Object obj) {
        this.item = (PredictedLocationRvItem) obj;
        notifyPropertyChanged(136);
    }
}
