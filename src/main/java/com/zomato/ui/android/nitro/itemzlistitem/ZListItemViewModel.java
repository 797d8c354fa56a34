/*
 * Backs a ZListItemRvData row: setItem casts the object and calls notifyChange so every bound
 * property refreshes. A click listener exists only when a callback was passed, and
 * hasClickListener records that choice; the callback itself is not stored.
 */
package com.zomato.ui.android.nitro.itemzlistitem;

import android.view.View;

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class ZListItemViewModel extends RecyclerItemViewModel {

    public ZListItemRvData item;

    public ZListItemClickListener clickListener;
    public boolean hasClickListener;

    public ZListItemViewModel(ZListItemCallback callback) {
        // A null callback leaves clickListener null and hasClickListener false, so the two fields
        // always agree.
        if (callback == null) {
            hasClickListener = false;
            clickListener = null;
        } else {
            this.hasClickListener = true;

            clickListener = new ZListItemClickListener();
        }

    }

    @Override
    public final void setItem(Object item) {
        this.item = (ZListItemRvData) item;
        notifyChange();
    }

    public final class ZListItemClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // No action on click.
        }
    }

    public interface ZListItemCallback {
        void onItemClick();
    }
}
