/*
 * A recycler item view model for a loader row; its setItem ignores the value it is given.
 */
package com.zomato.ui.android.mvvm.viewmodel.recyclerview;

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class ReviewLoaderData extends RecyclerItemViewModel<Object> {
    @Override
    public final void setItem(Object obj) {
    }
}
