/*
 * Holds the trivia lobby's event-timeline payload as Gson reads it: each field tagged with
 * @SerializedName is filled from the JSON key named there. The class serves as a
 * TriviaLobbyResponse through its overridden status, message, toolbar, results and bottom-section
 * members.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.GamificationSnippetResponseData
import com.zomato.gamification.trivia.lobby.TriviaBottomContainer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.util.HashMap

data class TriviaLobbyEventTimelineResponse(
    @SerializedName("status")
    @Expose
    override val status: String? = null,
    @SerializedName("message")
    @Expose
    override val message: String? = null,
    @SerializedName("game_id")
    @Expose
    val gameID: String? = null,
    @SerializedName("navigation_data")
    @Expose
    override val toolbarData: TriviaToolbarData? = null,
    @SerializedName("animation")
    @Expose
    val countDownAnimation: AnimationData? = null,
    @SerializedName("video_config")
    @Expose
    val videoConfig: TriviaVideoConfig? = null,
    @SerializedName("event_timeline")
    @Expose
    val eventTimeline: HashMap<String, TriviaQuizActionData>? = null,
    @SerializedName("completion_action")
    @Expose
    val completionAction: ActionItemData? = null,
    @SerializedName("total_game_duration")
    @Expose
    val eventDuration: Long? = null,
    override val results: List<GamificationSnippetResponseData>? = null,
    override val bottomSectionData: TriviaBottomContainer?,
) : TriviaLobbyResponse, BaseTrackingData()
