/*
 * A mutable, serializable list item for a video snippet. It holds playback flags, snippet and
 * fullscreen configs, share and thumbnail data, watch and buffer time counters, and the
 * impression-tracking fields. The secondary constructors start from the defaults below and then
 * fill the item through setFrom. shouldTrack stays true until trackImpression runs, which stores
 * the position, sets the flag and sends the impression.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.VideoThumbnailData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import com.zomato.ui.lib.organisms.snippets.video.tracking.VideoTracking
import java.io.Serializable

open class VideoSelectiveControlsType1Data() :
    Serializable,
    UniversalRvData,
    BaseVideoData,
    VideoViewStrokeData,
    VideoViewFullscreenData,
    SpacingConfigurationHolder,
    VideoTracking,
    TrackableData {

    /**
     * Starts false and becomes true only in trackImpression, so shouldTrack reports true at most
     * once per instance unless this is reset.
     */
    var isTracked: Boolean = false

    /**
     * Stays -1 until trackImpression stores the list position, so videoItemIndex reads "-1" before
     * the first impression.
     */
    open var itemIndex: Int = -1

    open var resId: Int = 0

    override var isPlaying: Boolean = false

    override var isPaused: Boolean = false

    override var isFullscreen: Boolean = false

    override var baseTrackingData: BaseTrackingData? = null

    override var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>? = null

    override var showStroke: Boolean = false

    override var snippetVideoConfig: VideoConfig? = null

    override var fullScreenVideoConfig: VideoConfig? = null

    override var shareData: ShareData? = null

    override var isAutoPlayTracked: Boolean = false

    override var thumbBackgroundColor: Int? = null

    override var thumbnail: VideoThumbnailData? = null

    override var id: String? = null

    override var url: String? = null

    override var totalBufferTime: Long = 0

    override var totalWatchTime: Long = 0

    override var startWatchTime: Long = 0

    override var endWatchTime: Long = 0

    override var totalSeekTime: Long = 0

    /**
     * The Float numerator makes this float division, so the default is 0.5625 rather than integer
     * 0.
     */
    override var aspectRatio: Float = 9.0f / 16

    override var makeCornersRounded: Boolean = true

    override var shouldTakeAudioFocus: Boolean = true

    override var shouldKeepScreenOn: Boolean = true

    override var spacingConfiguration: SpacingConfiguration? = null

    /**
     * this() runs first with every default above, and setFrom then overwrites them from the
     * network data.
     */
    constructor(networkVideoData: NetworkVideoData) : this() {
        setFrom(networkVideoData)
    }

    constructor(baseVideoData: BaseVideoData) : this() {
        setFrom(baseVideoData)
    }

    /**
     * videoItemIndex, videoResID and videoUrl expose the tracking values as strings, and a null
     * url becomes "".
     */
    override val videoItemIndex: String get() = itemIndex.toString()

    override val videoResID: String get() = resId.toString()

    override val videoUrl: String get() = url.orEmpty()

    override val videoScreenType: Int get() = 3

    override fun shouldTrack() = !isTracked

    /**
     * The position and the flag are stored before trackVideoImpression runs, so the tracking
     * helper gets this object with the new itemIndex already set.
     */
    override fun trackImpression(position: Int) {
        itemIndex = position
        isTracked = true
        trackVideoImpression()
    }

    /**
     * Sends the impression tracking for this video
     */
    open fun trackVideoImpression() {
        // The method is open, so a subclass can change what is sent while trackImpression still
        // keeps the bookkeeping.
        VideoTracking.TrackingHelper.sendTracking(this)
    }
}
