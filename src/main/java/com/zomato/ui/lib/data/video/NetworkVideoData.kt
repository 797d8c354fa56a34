/*
 * Gson model of a server video that fills the BaseVideoData contract. The annotated fields are
 * read from JSON keys, while the unannotated ones hold playback flags and time counters that start
 * from fixed values. Two separate VideoConfig objects hold the inline snippet's settings and the
 * full-screen player's settings. The class is open and its fields are var, so subclasses can
 * extend it and the fields can change after parsing.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * A video as the server sends it.
 */
open class NetworkVideoData : BaseVideoData {
    @SerializedName("id") @Expose override var id: String? = null
    @SerializedName("url") @Expose override var url: String? = null
    @SerializedName("title") @Expose var title: TextData? = null
    @SerializedName("thumbnail") @Expose override var thumbnail: VideoThumbnailData? = null
    /**
     * Has no JSON key, unlike the server fields around it.
     */
    override var thumbBackgroundColor: Int? = null
    /** Width to height; 9 / 16 when the server sends none. */
    @SerializedName("aspect_ratio") @Expose override var aspectRatio: Float = 9.0f / 16
    @SerializedName("snippet_config") @Expose override var snippetVideoConfig: VideoConfig? = null
    @SerializedName("fullscreen_config") @Expose override var fullScreenVideoConfig: VideoConfig? = null
    @SerializedName("share") @Expose override var shareData: ShareData? = null
    @SerializedName("tracking_data") @Expose override var baseTrackingData: BaseTrackingData? = null
    /**
     * Each section holds items carrying start and end times in seconds of playback.
     */
    @SerializedName("time_dependant_sections") @Expose override var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>? = null
    // Names of video files bundled in the app's assets that may stand in for [url].
    var localNameList: List<String>? = null
    /**
     * From here on, fields have no JSON key; playing, paused and auto-play-tracked all start
     * false.
     */
    override var isPlaying: Boolean = false
    override var isPaused: Boolean = false
    override var isAutoPlayTracked: Boolean = false
    /**
     * Rounded corners, taking audio focus and keeping the screen on all start enabled.
     */
    override var makeCornersRounded: Boolean = true
    override var shouldTakeAudioFocus: Boolean = true
    override var shouldKeepScreenOn: Boolean = true
    /**
     * The buffer, watch, start, end and seek time counters all start at 0.
     */
    override var totalBufferTime: Long = 0
    override var totalWatchTime: Long = 0
    override var startWatchTime: Long = 0
    override var endWatchTime: Long = 0
    override var totalSeekTime: Long = 0
}
