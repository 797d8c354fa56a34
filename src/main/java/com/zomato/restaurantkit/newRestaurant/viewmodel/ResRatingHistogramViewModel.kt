/*
 * Wraps each Histogram of a ResRatingHistogramData in a HistogramItemViewModel, keeping list
 * order, and then notifies observers.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.data.Histogram
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ResRatingHistogramViewModel : RecyclerItemViewModel<Any?>() {

    var histogramData: ResRatingHistogramData? = null
    var histogramItems: ArrayList<HistogramItemViewModel>? = null

    override fun setItem(item: Any?) {
        // Nullable cast: a null item skips list building, but observers are still notified.
        histogramData = item as ResRatingHistogramData?
        histogramData?.run {
            // A new list is built only for a non-empty array.
            histogramArray?.takeIf { it.isNotEmpty() }?.let {histogramArrayLocal->
                histogramItems = ArrayList()
                histogramArrayLocal.forEach{
                    histogramItems?.add(HistogramItemViewModel(it))
                }
            }
        }
        notifyChange()
    }
}
