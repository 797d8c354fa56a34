/*
 * Recycler row model for a current-location entry, holding a click listener and the
 * CurrentLocationItemData it is bound to.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel;

import android.view.View;

import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class CurrentLocationViewModel2 extends RecyclerItemViewModel {

    public View.OnClickListener clickListener;
    public CurrentLocationItemData item;

    public CurrentLocationViewModel2(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void setItem(Object currentLocationItemData) {
        // A non-matching object throws a ClassCastException here; null passes the cast and is
        // stored.
        this.item = (CurrentLocationItemData) currentLocationItemData;
        // Notifies every bound property, because the whole item has been replaced.
        notifyChange();
    }
}
