/*
 * Holds one search row's TextWithIconRVData, cast from the untyped list item, and calls
 * notifyChange so bound views refresh.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import com.application.zomato.red.screens.search.recyclerview.TextWithIconRVData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class SearchItemViewModel : RecyclerItemViewModel<Any?>() {

    var item: TextWithIconRVData? = null

    override fun setItem(item: Any?) {
        this.item = item as TextWithIconRVData?
        notifyChange()
    }
}
