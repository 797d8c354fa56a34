/*
 * Header view model for an editorial review. setItem stores the header, derives hasProductImage
 * from its image URL, then calls notifyChange so every binding re-reads. HeaderImageLoadListener
 * can later clear the flag when the image fails.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import android.text.TextUtils
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewHeader
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class EditorialReviewHeaderViewModel(val interactor: Interactor) : RecyclerItemViewModel<Any?>() {
    /**
     * The header binding's click target: the same interactor.
     */
    @JvmField
    val interactionListener: Interactor = interactor
    var header: EditorialReviewHeader? = null
    var hasProductImage = false

    override fun setItem(item: Any?) {
        header = item as EditorialReviewHeader?
        hasProductImage = !TextUtils.isEmpty(header?.productImageUrl)
        notifyChange()
    }

    interface Interactor {
        fun onHeaderActionClicked()

        /**
         * The header binding's restaurant click: the header action.
         */
        fun onRestaurantClick() = onHeaderActionClicked()
    }
}
