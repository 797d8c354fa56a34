/*
 * Recycler row model for an add-address entry; it keeps only a click listener for binding and
 * ignores any item data.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel;

import android.view.View;

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class AddAddressViewModel extends RecyclerItemViewModel {

    public View.OnClickListener clickListener;

    public AddAddressViewModel(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void setItem(Object addAddressItemData) {
        notifyChange();
    }
}
