/*
 * Serializable bundle of a restaurant's id, name, rating, bookmark count and metadata.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.library.zomato.ordering.data.RestaurantMetaData
import java.io.Serializable

class RestaurantMetaDataHolder : Serializable {
    /**
     * The Int fields start at Int.MIN_VALUE, not 0, so an unset value differs from a real zero.
     */
    var resId: Int = Int.MIN_VALUE
    var resName: String? = null
    var rating: Int = Int.MIN_VALUE
    var bookmarkCount: Int = Int.MIN_VALUE
    var metaData: RestaurantMetaData? = null

    /**
     * Null when metaData or its location is null.
     */
    val address: String?
        get() = metaData?.location?.address
}
