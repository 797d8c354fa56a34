/*
 * Mutable, Serializable set of arguments for opening a collection screen. It carries id, location
 * and entity fields, page size and more_info, ad and tracking values, and display flags.
 */
package com.application.zomato.collections.v14.models

import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.Serializable

class CollectionBundleDataClass : Serializable {
    var collectionId: String? = null
    var collectionName: String? = null
    var cityId: Int? = null
    var entityId: Int? = null
    var entityType: String? = null
    var entityString: String? = null
    /**
     * Java serialization of this object fails unless any non-null location is itself serializable.
     */
    var location: ZomatoLocation? = null
    var collectionSubtext: String? = null
    var imageUrl: String? = null
    var totalRestaurantCount: Int? = null
    /**
     * Defaults to 10 through COLLECTION_COUNT_LIMIT, and moreInfo defaults to the MORE_INFO
     * constant in the same way.
     */
    var collectionCount: Int = COLLECTION_COUNT_LIMIT
    var moreInfo: String = MORE_INFO
    var userId: Int? = null
    var bannerId: Int? = null
    var isAd: Boolean? = null
    var slotId: Int? = null
    var deeplinkQuery: String? = null

    var source: String? = null
    var adsTrackingSource: String? = null
    var ucShareHash: String? = null
    var showShareButton = true
    var useAsGoldTiles: Boolean? = null

    companion object {
        private const val COLLECTION_COUNT_LIMIT = 10
        private const val MORE_INFO = "CollectionView"
    }
}
