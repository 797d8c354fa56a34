/*
 * Describes one story page parsed from JSON by Gson, with each property bound to the key in its
 * SerializedName annotation. Because every constructor parameter has a default, a key missing from
 * the JSON leaves that property at its default, mostly null. The page pairs background, media and
 * duration with icons, a bottom container, stickers, progress bar settings and tracking data.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.lib.data.media.Media

/**
 * Stickers reuse the type nested in ZStoryType3Data. shouldShowProgressBar defaults to true, so
 * the bar stays on unless the JSON sends false. shouldAutoScroll and swipeUpAnimationData are var,
 * so they can be changed after parsing.
 */
data class ZStoryType4Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("right_icons_container") val rightIconsContainer: RightIconsContainer? = null,
    @Expose @SerializedName("center_on_icon") val centerOnIcon: IconData? = null,
    @Expose @SerializedName("center_off_icon") val centerOffIcon: IconData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ZStoriesTopContainer? = null,
    @Expose @SerializedName("index_tracking") val indexTrackingData: ActionItemData? = null,
    @Expose @SerializedName("stickers") val stickerData: List<ZStoryType3Data.StickerData>? = null,
    @Expose @SerializedName("should_show_progress_bar") val shouldShowProgressBar: Boolean = true,
    @Expose @SerializedName("progress_bar_linear") val progressBarData: ProgressBarData? = null,
    @Expose @SerializedName("should_autoscroll") var shouldAutoScroll : Boolean? = null,
    @Expose @SerializedName("swipe_up_animation") var swipeUpAnimationData: SwipeUpAnimationData? = null
) : BaseTrackingData()
