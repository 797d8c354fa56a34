/*
 * Pairs a network video with a bottom timer, read from the video and bottom_timer keys, and
 * implements TriviaQuizActionContent.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

data class TriviaVideoPageType1(
    @SerializedName("video") @Expose val videoData: NetworkVideoData?,
    @SerializedName("bottom_timer") @Expose val bottomTimer: TriviaTimerData?
):Serializable, TriviaQuizActionContent
