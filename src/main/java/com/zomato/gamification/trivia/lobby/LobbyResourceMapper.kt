/*
 * Maps a network Resource into the value a LiveData transformation emits, and copies parts of the
 * response into the lobby view model as a side effect. The mode selects between handling a
 * server-status response and an event-timeline response.
 */
package com.zomato.gamification.trivia.lobby

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.TriviaTrackingUtils
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData

class LobbyResourceMapper(
    private val viewModel: TriviaLobbyViewModel,
    private val mode: Int
) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        // Mode 0 reads the server status, and every other mode is treated as a timeline response.
        return when (mode) {
            0 -> {
                // Both casts are unchecked: the input must be a Resource and its data a server
                // status or null, or a ClassCastException is thrown.
                val triviaData = (input as Resource<*>).data as TriviaServerStatusResponseData?
                val timestamp = triviaData?.currentServerTimestamp
                viewModel.startTimeMillis = timestamp
                timestamp
            }
            else -> {
                val resource = input as Resource<*>
                val timelineResponse = resource.data as? TriviaLobbyEventTimelineResponse
                // Tracking runs before the status check, so it also receives resources that are
                // not successful.
                TriviaTrackingUtils.trackPageSuccess(timelineResponse)
                // The view model fields are written only on success, and the emitted value is the
                // event timeline.
                if (resource.status == Resource.Status.SUCCESS) {
                    viewModel.animationData = timelineResponse?.countDownAnimation
                    viewModel.toolbarData = timelineResponse?.toolbarData
                    viewModel.actionItemData = timelineResponse?.completionAction
                    viewModel.sourceTag = timelineResponse?.gameID
                    viewModel.lastPollTime = timelineResponse?.eventDuration
                    viewModel.videoConfig = timelineResponse?.videoConfig
                    timelineResponse?.eventTimeline
                } else {
                    // Any other status emits null and leaves the view model fields as they were.
                    null
                }
            }
        }
    }
}
