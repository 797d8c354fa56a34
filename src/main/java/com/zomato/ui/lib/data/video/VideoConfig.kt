package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Playback configuration of a video. The Int flags are 1 for on and 0 for off; null leaves the
 * player's default.
 */
data class VideoConfig(
    @SerializedName("autoplay") @Expose var autoplay: Int? = null,
    @SerializedName("show_mute") @Expose var showMute: Int? = null,
    @SerializedName("show_pause") @Expose var showPause: Int? = null,
    @SerializedName("show_seekbar") @Expose var showSeekbar: Int? = null,
    @SerializedName("has_audio") @Expose var hasAudio: Int? = null,
    @SerializedName("expand_on_tap") @Expose var expandOnTap: Int? = null,
    @SerializedName("expandable") @Expose var expandable: Int? = null,
    /** 1 portrait, 2 landscape. */
    @SerializedName("orientation") @Expose var orientation: Int? = null,
    @SerializedName("force_fullscreen") @Expose var forceFullScreen: Int? = null,
    /** Seconds into the video where playback starts. */
    @SerializedName("start_time") @Expose var startVideoTime: Long? = null,
    /** Seconds into the video where a loop restarts. */
    @SerializedName("loop_start_time") @Expose var loopStartTime: Long? = null,
    @SerializedName("initial_bitrate") @Expose var initialBitrate: Long? = null,
    @SerializedName("max_bitrate") @Expose var maxBitrate: Long? = null,
    @SerializedName("threshold_action") @Expose var thresholdAction: ThresholdAction? = null
) : Serializable {
    /** Whether the viewer has liked the video; the full-screen player shows its share button then. */
    var isLiked: Boolean = false
}
