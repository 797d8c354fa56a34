/*
 * Holds the EditorialImageCardData of one list item, cast from the untyped item, and calls
 * notifyChange so bound views refresh.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import com.application.zomato.newRestaurant.editorialReview.model.EditorialImageCardData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class EditorialReviewItemViewModel2 : RecyclerItemViewModel<Any?>() {

    var data: EditorialImageCardData? = null

    override fun setItem(item: Any?) {
        data = item as EditorialImageCardData?
        notifyChange()
    }
}
