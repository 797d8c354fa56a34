/*
 * Configures trivia video playback: the network video, a skip_to position, a buffer_threshold and
 * low-internet message data from JSON.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

data class TriviaVideoConfig(
    @SerializedName("video") @Expose val videoData: NetworkVideoData? = null,
    @SerializedName("skip_to") @Expose val skipTo: Long? = null,
    @SerializedName("low_internet_config") @Expose var lowInternetConfig : TriviaTitleSubTitleBGColorData? = null,
    @SerializedName("buffer_threshold") @Expose var bufferThreshold: Long? = null,
    var percentageVideoCached: Float = 0f
): Serializable
