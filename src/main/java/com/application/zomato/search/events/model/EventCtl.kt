/*
 * Models one collection tile parsed by Gson and shown as a horizontal list item with view type 10.
 * Its top and bottom spacing both come from the nitro_side_padding dimension. Tracking reports the
 * ad metadata and a collection_impression metric, and then sets isTracked so that shouldTrack
 * turns false.
 */
package com.application.zomato.search.events.model

import com.application.zomato.R
import com.application.zomato.newRestaurant.models.DeeplinkImageSource
import com.application.zomato.tracking.TrackingHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventCtl(
    @SerializedName("ctl_id")
    @Expose
    val ctlId: Int?,
    @SerializedName("name")
    @Expose
    val ctlName: String?,
    @SerializedName("img_url")
    @Expose
    override val imageUrl: String? = "",
    @SerializedName("deeplink")
    @Expose
    override val deeplink: String? = "",
    @SerializedName("ads_meta_data")
    @Expose
    val adsMetaDeta: ArrayList<KeyValue>? = null
) : HorizontalRvListItemData(10), DeeplinkImageSource, TrackableData, SpacingProvider {

    /**
     * Set by trackImpression so that shouldTrack returns false afterwards; trackImpression itself
     * does not check it.
     */
    var isTracked = false

    override fun getBottomSpacing(): Int {
        return getTopSpacing()
    }

    override fun getLeftSpacing(): Int {
        return -2147483647
    }

    override fun getRightSpacing(): Int {
        return -2147483647
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
    }

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    override fun trackImpression(position: Int) {
        TrackingHelper.trackImpression(adsMetaDeta)
        CustomEventMetric.builder().also { // collection_impression
            it.eventName = "collection_impression"
            // A null ctlId or name is sent as an empty string instead of being skipped.
            it.value1 = ctlId?.toString() ?: ""
            it.value2 = ctlName ?: ""
            it.build()
        }
        isTracked = true
    }

    /**
     * Matches the 10 passed to the HorizontalRvListItemData constructor.
     */
    override fun getType(): Int {
        return 10
    }
}
