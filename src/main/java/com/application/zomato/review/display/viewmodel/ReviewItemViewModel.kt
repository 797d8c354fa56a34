/*
 * Holds one review row for data binding. setItem takes the row's ReviewRvData and keeps its
 * review. notifyChange then refreshes every bound property of the row.
 */
package com.application.zomato.review.display.viewmodel

import androidx.databinding.Bindable
import com.zomato.ui.android.mvvm.models.ReviewRvData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.zdatakit.interfaces.ItemCallback
import com.zomato.zdatakit.restaurantModals.Review

class ReviewItemViewModel : RecyclerItemViewModel<Any?>() {

    @get:Bindable
    var review: Review? = null
    @get:Bindable
    var actionListener = object : ItemCallback {

        override fun onItemSelected(objectId: Any) { }

        override fun onPositionChanged(position: Int) { }
    }

    override fun setItem(item: Any?) {
        // A null item, or one without a review, leaves review null. An item of any other type
        // throws ClassCastException.
        review = (item as ReviewRvData?)?.review
        notifyChange()
    }
}
