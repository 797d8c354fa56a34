/*
 * Recycler item view model that casts each bound item to EditorialSpacingData. It then calls
 * notifyChange so bindings refresh; a null item clears it.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import com.application.zomato.newRestaurant.editorialReview.model.EditorialSpacingData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class EditorialReviewItemViewModel : RecyclerItemViewModel<Any?>() {
    
    var editorialReview: EditorialSpacingData? = null
    
    override fun setItem(item: Any?) {
        editorialReview = item as EditorialSpacingData?
        notifyChange()
    }
}
