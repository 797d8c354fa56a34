/*
 * Item view model for a collection in a horizontal list, taking the interactions object as a
 * CollectionListener when it implements it. onRefreshStart tracks the click from the item's ad
 * metadata and also through HomeRestaurantHRVData when the data is that type. onRefreshEnd
 * forwards to onItemClick.
 */
package com.application.zomato.nitro.home.listfragment.rv.viewmodel

import com.application.zomato.data.ZCollectionItem
import com.application.zomato.nitro.home.listfragment.rv.data.HomeRestaurantHRVData
import com.application.zomato.tracking.TrackingHelper
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.HRVRestaurantViewModel

class CollectionViewModel(interactions: DeprecatedInteractions?) : HRVRestaurantViewModel<ZCollectionItem>() {

    @JvmField
    var listener: CollectionListener? = null

    init {
        if (interactions is CollectionListener) {
            listener = interactions
        }
    }

    override fun onRefreshEnd() {
        listener?.let {
            mData?.innerData
            it.onItemClick()
        }
    }

    override fun onRefreshStart() {
        TrackingHelper.trackClick(mData?.innerData?.adsMetaData)
        // Copied into a local val so the type check below can smart-cast; mData itself is a
        // mutable property.
        val hrvData = mData
        if (hrvData is HomeRestaurantHRVData) {
            hrvData.trackClick()
        }
    }

    interface CollectionListener {
        fun onItemClick()
    }
}
