/*
 * Recycler view model for the status row: setItem stores the bound TagStatusItem and signals a
 * full rebind through notifyChange.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class LoadingItemViewModel extends RecyclerItemViewModel {
    public TagStatusItem status;

    @Override
    public final void setItem(Object item) {
        status = (TagStatusItem) item;
        notifyChange();
    }
}
