/*
 * Holds a Serializable set of restaurant details for booking screens, filled from a
 * RestaurantCompact. Create it empty, then call init, which overwrites every field from the source
 * and returns the same instance, so creating and filling fit in one expression. Until init runs,
 * id is 0 and the other fields are null.
 */
package com.zomato.android.book.data

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import java.io.Serializable

class BookingItemModelData : Serializable {
    var phoneList: List<String>? = null
    var isMedioSupport: Boolean? = null
    var isMezzoSupport: Boolean? = null
    var id = 0
    var mezzoProvider: String? = null
    var name: String? = null
    var localityVerbose: String? = null
    var cuisineType: String? = null
    var diningRating: List<RatingSnippetItemData>? = null

    /**
     * Most names match the source, but cuisines goes into cuisineType and
     * ratingSnippetItemDataList into diningRating.
     */
    fun init(restaurantCompact: RestaurantCompact): BookingItemModelData {
        phoneList = restaurantCompact.phoneList
        isMedioSupport = restaurantCompact.isMedioSupport
        isMezzoSupport = restaurantCompact.isMezzoSupport
        id = restaurantCompact.id
        mezzoProvider = restaurantCompact.mezzoProvider
        name = restaurantCompact.name
        localityVerbose = restaurantCompact.localityVerbose
        cuisineType = restaurantCompact.cuisines
        diningRating = restaurantCompact.ratingSnippetItemDataList
        return this
    }
}
