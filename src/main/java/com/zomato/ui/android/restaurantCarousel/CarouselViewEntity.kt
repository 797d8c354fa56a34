/*
 * One carousel entry. It has a type string, which can be compared with the TYPE_ constants, and an
 * optional video or photo. It also reports to the page indicator whether it carries a video.
 */
package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.atomiclib.data.overflowindicator.CustomIndicatorProvider
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

class CarouselViewEntity(
    val type: String? = null,
    val video: NetworkVideoData? = null,
    val photo: ZPhotoDetails? = null
) : CustomIndicatorProvider, Serializable {
    /**
     * Mutable per-entry flag, false when the entry is created.
     */
    var isTracked: Boolean = false

    companion object {
        const val TYPE_PHOTO = "clickable_photo"
        const val TYPE_BANNER = "FAKE_REVIEW_BANNER"
        const val TYPE_VIDEO = "media"
        const val VIDEO_TYPE_2 = "media_type_2"
    }
    // 1 marks an entry that carries a video, 0 any other entry
    override fun getCustomIndicatorType():Int {
        // This depends only on whether video is set, not on type. An entry with type "media" but a
        // null video therefore gets 0.
        return if (video != null) 1 else 0
    }
}
