/*
 * Holds the search bar's ColoredLabelRVData, set from the untyped list item with notifyChange.
 * SearchTextWatcher writes typed text into it and raises property changes on this view model.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import com.application.zomato.red.screens.search.recyclerview.ColoredLabelRVData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class SearchBarViewModel(callback: SearchCallback) : RecyclerItemViewModel<Any?>() {
    var searchItem: ColoredLabelRVData? = null

    interface SearchCallback {
        fun onCleared()
    }

    override fun setItem(item: Any?) {
        searchItem = item as ColoredLabelRVData?
        notifyChange()
    }
}
