/*
 * Recycler row model that holds ErrorItemData and refreshes the views bound to it.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel;

import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class ErrorViewModel extends RecyclerItemViewModel {

    public ErrorItemData item;

    @Override
    public void setItem(Object errorItemData) {
        item = (ErrorItemData) errorItemData;
        // Only the single property id 136 is signalled, not every binding, so only views bound to
        // that id refresh.
        notifyPropertyChanged(136);
    }
}
