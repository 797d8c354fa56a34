/*
 * Holds one grid item for a recycler list and sends its impression event once, through
 * JumboTableUtils, using the fields of its optional tracking data.
 */
package com.library.zomato.ordering.restaurant.data

import com.library.zomato.ordering.crystalrevolution.jumbo.JumboTableUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RestaurantCoreFeatureItemData(
        val title: String?,
        val subtitle: String?,
        val imageUri: ImageData?,
        val type: String?,
        val baseTrackingData: BaseTrackingData? = null,
        val shouldAddBackground: Boolean? = true,
        val deeplink: String?) : UniversalRvData, TrackableData {

    /**
     * True only when tracking data exists, asks for tracking and is not yet marked tracked. A null
     * baseTrackingData gives false.
     */
    override fun shouldTrack(): Boolean {
        return baseTrackingData?.shouldTrackData == true && baseTrackingData?.isTracked != true
    }

    override fun trackImpression(position: Int) {
        baseTrackingData?.let {
            JumboTableUtils.sendTrackingEvent(
                    it.jumboEventName,
                    it.var1,
                    it.var2,
                    it.var3,
                    it.var4,
                    it.var5
            )
            // Marking it tracked turns shouldTrack false, so the same impression is not sent
            // twice. The position argument is not used.
            it.isTracked = true
        }
    }

}
