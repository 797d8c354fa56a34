/*
 * Holds the trivia lobby payload as read by Gson, where each constructor property is bound to a
 * JSON key through @SerializedName and marked @Expose. It carries the game's start, end,
 * current-server and post-results time stamps; the pre- and post-result configs; polling, overlay,
 * animation and video data; and the bottom container, navigation data and result snippets.
 */
package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.GamificationSnippetResponseData
import com.zomato.gamification.trivia.models.TriviaLobbyResponse
import com.zomato.gamification.trivia.models.TriviaPollingData
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.gamification.trivia.models.TriviaWinnerOverlayData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * Open class that extends BaseTrackingData and implements TriviaLobbyResponse, which the status,
 * message, bottomSectionData, toolbarData and results properties override. bottomSectionData is
 * the only parameter without a default, so Kotlin callers must always pass it. The property named
 * preGameTimestamp reads the post_results_time_stamp key.
 */
open class TriviaLobbyResponseModel(
    @SerializedName("status") @Expose override val status: String? = null,
    @SerializedName("message") @Expose override val message: String? = null,
    @SerializedName("game_start_time_stamp") @Expose val gameStartTimestamp: Long? = null,
    @SerializedName("game_end_time_stamp") @Expose val gameEndTimestamp: Long? = null,
    @SerializedName("current_time_stamp") @Expose val currentServerTimestamp: Long? = null,
    @SerializedName("post_results_time_stamp") @Expose val preGameTimestamp: Long? = null,
    @SerializedName("pre_result_config") @Expose val preResultConfig: TriviaResultConfig? = null,
    @SerializedName("post_result_config") @Expose val postResultConfig: TriviaResultConfig? = null,
    @SerializedName("polling_data") @Expose val pollingData: TriviaPollingData? = null,
    @SerializedName("overlay_data") @Expose val overlayAnimationData: TriviaWinnerOverlayData? = null,
    @SerializedName("should_use_akamai") @Expose val shouldUseAkamai: Boolean? = null,
    @SerializedName("animation") @Expose val countDownAnimation: AnimationData? = null,
    @SerializedName("video") @Expose val videoData: NetworkVideoData? = null,
    @SerializedName("bottom_container") @Expose
    override val bottomSectionData: TriviaBottomContainer?,
    @SerializedName("navigation_data") @Expose override val toolbarData: TriviaToolbarData? = null,
    @SerializedName("results") @Expose override val results : List<GamificationSnippetResponseData>? = null
) : BaseTrackingData(), TriviaLobbyResponse
