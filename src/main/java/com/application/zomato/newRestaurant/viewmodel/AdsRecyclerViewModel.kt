/*
 * Bridges an ads row to its host: starting a refresh tracks a click with the ad's tracking data,
 * and ending a refresh passes the ad object to the host.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.data.ZAdsObject
import com.application.zomato.tracking.TrackingHelper
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.HRVRestaurantViewModel

class AdsRecyclerViewModel(rvListener: DeprecatedInteractions?) :
    HRVRestaurantViewModel<ZAdsObject>() {
    /**
     * Null when the given listener does not implement AdsDataListener, so onRefreshEnd then
     * reports nothing.
     */
    private var adsListener: AdsDataListener? = rvListener as? AdsDataListener

    interface AdsDataListener {
        fun onAdsData(adsData: ZAdsObject?)
    }

    override fun onRefreshEnd() {
        adsListener?.onAdsData(mData?.innerData)
    }

    override fun onRefreshStart() {
        TrackingHelper.trackClick(mData?.innerData?.trackingData)
    }
}
