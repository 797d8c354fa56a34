/*
 * Gson model for the page header: an image, share data, a show_play flag and two tracking lists.
 * The tracking lists are left as public var, so other code can replace them.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.video.ShareData
import java.io.Serializable

class TvShowDetailHeaderData : Serializable {

    @Expose
    @SerializedName("clever_tap_tracking")
    var clevertapTrackingDataList: MutableList<TrackingData>? = null

    @Expose
    @SerializedName("image")
    var headerImageData: ImageData? = null
        get() = field
        private set

    @Expose
    @SerializedName("share_data")
    var headerShareData: ShareData? = null
        get() = field
        private set

    @Expose
    @SerializedName(value = "tracking_data", alternate = ["tracking"])
    var trackingDataList: MutableList<TrackingData>? = null

    @Expose
    @SerializedName("show_play")
    val showPlay: Int? = 1

}
