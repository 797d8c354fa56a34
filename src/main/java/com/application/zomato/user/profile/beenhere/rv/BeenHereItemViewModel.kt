/*
 * Turns the BeenHereItem bound to a row into restaurant snippet data for the layout, and passes
 * taps on to the Interaction it was built with.
 */
package com.application.zomato.user.profile.beenhere.rv

import androidx.databinding.Bindable
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class BeenHereItemViewModel(val interaction: Interaction) : RecyclerItemViewModel<Any?>() {

    @get:Bindable
    var item: RestaurantSnippetData? = null
        private set
    var resId: Int = 0

    override fun setItem(item: Any?) {
        (item as BeenHereItem?)?.run {
            this@BeenHereItemViewModel.resId = this.resId
            this@BeenHereItemViewModel.item = RestaurantSnippetData().apply {
                resId = this@run.resId
                restaurantName = resName
                restaurantAddress = resLocation
                restaurantLogoUrl = logoUrl
                restaurantSnippetType = 4
            }
            // Raised only after both fields are set, so the binding is refreshed with a complete
            // snippet.
            notifyPropertyChanged(500)
        }
    }


    interface Interaction {
        fun onWriteReviewClick(resId: RestaurantSnippetData)
        fun onRestaurantClick(resId: Int)
    }
}
