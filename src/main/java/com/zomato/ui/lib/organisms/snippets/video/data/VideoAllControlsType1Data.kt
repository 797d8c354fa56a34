/*
 * A mutable video model that fills the video, fullscreen, auto-hide and spacing interfaces with
 * plain fields. The secondary constructor copies another video through BaseVideoData.setFrom, so
 * every field setFrom covers takes the other video's value. isFullscreen, autoHideControls and
 * spacingConfiguration are not covered by setFrom and keep their defaults.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.VideoThumbnailData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection

/**
 * Video shown with the full set of player controls (play/pause, seek bar, mute, full screen).
 * Controls hide themselves after a while unless a subclass turns that off.
 */
open class VideoAllControlsType1Data() :
    UniversalRvData,
    BaseVideoData,
    VideoViewFullscreenData,
    AutoHideControlsData,
    SpacingConfigurationHolder {

    override var id: String? = null
    override var url: String? = null
    override var thumbnail: VideoThumbnailData? = null
    override var thumbBackgroundColor: Int? = null
    /**
     * The default is 9/16, that is 0.5625 width to height, a portrait frame, until it is set or
     * copied.
     */
    override var aspectRatio: Float = 9.0f / 16
    override var snippetVideoConfig: VideoConfig? = null
    override var fullScreenVideoConfig: VideoConfig? = null
    override var shareData: ShareData? = null
    override var baseTrackingData: BaseTrackingData? = null
    override var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>? = null
    override var isPlaying: Boolean = false
    override var isPaused: Boolean = false
    override var isAutoPlayTracked: Boolean = false
    /**
     * Rounded corners, audio focus and keep-screen-on start as true, unlike the other flags.
     */
    override var makeCornersRounded: Boolean = true
    override var shouldTakeAudioFocus: Boolean = true
    override var shouldKeepScreenOn: Boolean = true
    /**
     * The watch-time counters start at zero, the same values clearVideoSession sets.
     */
    override var totalBufferTime: Long = 0
    override var totalWatchTime: Long = 0
    override var startWatchTime: Long = 0
    override var endWatchTime: Long = 0
    override var totalSeekTime: Long = 0
    override var isFullscreen: Boolean = false
    /**
     * Controls hide themselves by default; a subclass or caller sets this to false to keep them
     * shown.
     */
    override var autoHideControls: Boolean = true
    override var spacingConfiguration: SpacingConfiguration? = null

    /**
     * Takes over the source, configuration and state of [video].
     */
    constructor(video: BaseVideoData?) : this() {
        // A null video leaves every default untouched, because setFrom returns on null.
        setFrom(video)
    }
}
