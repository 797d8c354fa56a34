/*
 * Recycler item model for a detailed review tag row. setItem casts the bound item to
 * DetailedReviewTagLayoutData: a null item clears data, and any other type throws
 * ClassCastException. notifyChange then makes bound views re-read data.
 */
package com.zomato.library.mediakit.reviews.views.viewmodels

import com.zomato.library.mediakit.reviews.display.data.DetailedReviewTagLayoutData
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewTagViewModel.ReviewTagInteraction
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class DetailedReviewTagViewModel(val interaction: ReviewTagInteraction) :
    RecyclerItemViewModel<Any?>() {

    var data: DetailedReviewTagLayoutData? = null

    companion object {
    }

    override fun setItem(item: Any?) {
        data = item as DetailedReviewTagLayoutData?
        notifyChange()
    }

}
