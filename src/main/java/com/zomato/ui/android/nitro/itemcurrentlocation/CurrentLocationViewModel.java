/*
 * Backs a current-location row: the constructor stores the caller's click listener, and setItem
 * casts the incoming object to CurrentLocationItem and notifies observers.
 */
package com.zomato.ui.android.nitro.itemcurrentlocation;

import android.view.View;

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class CurrentLocationViewModel extends RecyclerItemViewModel {

    public View.OnClickListener clickListener;
    public CurrentLocationItem item;

    public CurrentLocationViewModel(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        notifyPropertyChanged(383);
    }

    @Override
    public final void setItem(Object item) {
        // Any object other than a CurrentLocationItem throws ClassCastException here, while null
        // is accepted and stored.
        this.item = (CurrentLocationItem) item;
        notifyPropertyChanged(136);
    }
}
