/*
 * View model for a user-tag row: it keeps the click listener given at creation and, on setItem,
 * casts the item to RvUserTag and triggers a rebind.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class UserTagViewModel extends RecyclerItemViewModel {
    public RvUserTag userTag;
    public UserTagAdapter.TagClickListener listener;

    public UserTagViewModel(UserTagAdapter.TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setItem(Object item) {
        userTag = (RvUserTag) item;
        notifyChange();
    }
}
