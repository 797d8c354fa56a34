/*
 * Builds the list-ready form of a timeline stepper from its parsed data and adds view settings for
 * animation, sizes, subtitle alignment and start margin. The from factory copies the steps, links
 * and animated index, leaves every view setting at its default, and then hands the source to the
 * tracking helper.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A null size or margin means the value was never set.
 */
class ZTimelineProgressStepperData(
    val timelineProgressStepperData: List<TimelineProgressStepperModel>?,
    val connectingLink: List<ConnectingLink>?,
    val animatedConnectedLinkIndex: Int?,
    var animationDuration: Long? = ANIMATION_DURATION,
    var animationDelay: Long? = ANIMATION_DELAY,
    var progressViewSize: Int? = null,
    var connectingViewSize: Int? = null,
    var areSubtitlesCenterAligned: Boolean = false,
    var marginStartForProgressView: Int? = null
) : BaseSnippetData(), UniversalRvData {
    companion object {
        const val ANIMATION_DURATION = 1000L
        const val ANIMATION_DELAY = 0L
        /**
         * Applies the companion constants, 1000 for duration and 0 for delay.
         */
        fun from(data: TimelineProgressStepperData): ZTimelineProgressStepperData {
            return ZTimelineProgressStepperData(
                timelineProgressStepperData = data.timelineSteps,
                connectingLink = data.connectingLink,
                animatedConnectedLinkIndex = data.animatedConnectingLinkIndex
            ).apply {
                // Runs inside apply, so it acts on the new instance before that instance is
                // returned.
                extractAndSaveBaseTrackingData(data)
            }
        }
    }
}
