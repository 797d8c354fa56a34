package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.VideoThumbnailData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import java.io.Serializable

/**
 * A playable video: its source, how it plays in a snippet and full screen, and the playback
 * state and watch-time counters of the current session.
 */
interface BaseVideoData : Serializable {
    var id: String?
    var url: String?
    var thumbnail: VideoThumbnailData?
    var thumbBackgroundColor: Int?
    /** Width to height. */
    var aspectRatio: Float
    var snippetVideoConfig: VideoConfig?
    var fullScreenVideoConfig: VideoConfig?
    var shareData: ShareData?
    var baseTrackingData: BaseTrackingData?
    var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>?
    var isPlaying: Boolean
    var isPaused: Boolean
    var isAutoPlayTracked: Boolean
    var makeCornersRounded: Boolean
    var shouldTakeAudioFocus: Boolean
    var shouldKeepScreenOn: Boolean
    var totalBufferTime: Long
    var totalWatchTime: Long
    var startWatchTime: Long
    var endWatchTime: Long
    var totalSeekTime: Long

    /**
     * Resets the watch-time counters, so a new playback session starts from zero.
     */
    fun clearVideoSession() {
        totalBufferTime = 0
        totalWatchTime = 0
        startWatchTime = 0
        endWatchTime = 0
        totalSeekTime = 0
    }

    /**
     * Copies the source, configuration and state of [other]; a null [other] changes nothing.
     */
    fun setFrom(other: BaseVideoData?) {
        other ?: return
        id = other.id
        url = other.url
        thumbnail = other.thumbnail
        thumbBackgroundColor = other.thumbBackgroundColor
        aspectRatio = other.aspectRatio
        snippetVideoConfig = other.snippetVideoConfig
        fullScreenVideoConfig = other.fullScreenVideoConfig
        shareData = other.shareData
        baseTrackingData = other.baseTrackingData
        timeDependantSectionArr = other.timeDependantSectionArr
        isPlaying = other.isPlaying
        isPaused = other.isPaused
        isAutoPlayTracked = other.isAutoPlayTracked
        makeCornersRounded = other.makeCornersRounded
        shouldTakeAudioFocus = other.shouldTakeAudioFocus
        shouldKeepScreenOn = other.shouldKeepScreenOn
        totalBufferTime = other.totalBufferTime
        totalWatchTime = other.totalWatchTime
        startWatchTime = other.startWatchTime
        endWatchTime = other.endWatchTime
        totalSeekTime = other.totalSeekTime
    }
}

/** Sets the playback state: playing clears paused, stopping sets it. */
fun BaseVideoData.setPlaying(playing: Boolean) {
    isPlaying = playing
    isPaused = !playing
}
