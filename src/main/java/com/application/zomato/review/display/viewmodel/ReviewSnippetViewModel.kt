package com.application.zomato.review.display.viewmodel

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.interfaces.ItemCallback
import com.zomato.zdatakit.restaurantModals.Review

/**
 * Model of a review snippet row: the review shown and the listener its actions go to.
 */
class ReviewSnippetViewModel : ViewModel() {
    @JvmField
    var review: Review? = null

    @JvmField
    var actionListener: ItemCallback? = null
}
