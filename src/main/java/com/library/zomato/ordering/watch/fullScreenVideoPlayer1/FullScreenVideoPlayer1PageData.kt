/*
 * Serializable state for the full-screen player page: the media list, the current item's index,
 * show details, and the mute and landscape flags.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import java.io.Serializable

class FullScreenVideoPlayer1PageData (
    var index : Int = 0,
    val mediaList: List<FullScreenVideoPlayer1Data>? = null,
    val tvShowDetailPageData: TvShowDetailPageData? = null,
    var isMutedPreviously : Boolean,
    var forceLandscape: Boolean = false
) : Serializable
