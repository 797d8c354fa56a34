/*
 * Gson model for a timeline stepper: the steps, the links that connect them, and the index of the
 * link to animate, all nullable.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class TimelineProgressStepperData(
    @Expose @SerializedName("timeline_steps") val timelineSteps: List<TimelineProgressStepperModel>?,
    @Expose @SerializedName("connecting_link") val connectingLink: List<ConnectingLink>?,
    @Expose @SerializedName("animated_connecting_link_index") val animatedConnectingLinkIndex: Int?
) : BaseSnippetData()
