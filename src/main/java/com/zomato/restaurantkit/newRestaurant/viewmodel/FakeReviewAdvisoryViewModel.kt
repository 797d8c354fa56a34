/*
 * Stores the row's FakeReviewAdvisoryData on each setItem and then notifies observers.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.data.FakeReviewAdvisoryData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class FakeReviewAdvisoryViewModel() : RecyclerItemViewModel<Any?>(){

    var fakeReviewAdvisoryData: FakeReviewAdvisoryData? = null

    override fun setItem(item: Any?) {
        // Nullable cast: a null item clears the field, and any other type throws
        // ClassCastException.
        fakeReviewAdvisoryData = (item as FakeReviewAdvisoryData?)
        notifyChange()
    }
}
