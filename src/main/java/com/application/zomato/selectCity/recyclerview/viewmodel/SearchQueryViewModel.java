/*
 * View model for one search-query row: setItem stores the SearchQueryTextItem and signals a
 * property change so bound views re-read it.
 */
package com.application.zomato.selectCity.recyclerview.viewmodel;

import com.application.zomato.selectCity.recyclerview.data.SearchQueryTextItem;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class SearchQueryViewModel extends RecyclerItemViewModel<SearchQueryTextItem> {
    public SearchQueryTextItem item;

    @Override // com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
    public final void setItem(SearchQueryTextItem searchQueryTextItem) {
        this.item = searchQueryTextItem;
        // Comes after the assignment so observers read the new item, not the previous one.
        notifyPropertyChanged(136);
    }
}
