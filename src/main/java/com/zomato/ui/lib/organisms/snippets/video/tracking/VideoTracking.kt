package com.zomato.ui.lib.organisms.snippets.video.tracking


interface VideoTracking {

    val videoUrl: String

    val videoResID: String

    val videoItemIndex: String

    val videoScreenType: Int

    class TrackingHelper {
        companion object {
            fun sendTracking(videoTracking: VideoTracking) {
                val videoUrl = videoTracking.videoUrl
                val videoResId = videoTracking.videoResID
                val videoPosition = videoTracking.videoItemIndex
                val videoScreenTypeId = videoTracking.videoScreenType
                // Nothing is sent when com.zomato.crystal.data.ResourceHelper.logger is null. The argument order differs from the property
                // order: screen type, resource id, url, then index.
                com.zomato.crystal.data.ResourceHelper.logger?.trackEvent(
                    videoScreenTypeId,
                    videoResId,
                    videoUrl,
                    videoPosition
                )
            }
        }
    }
}
