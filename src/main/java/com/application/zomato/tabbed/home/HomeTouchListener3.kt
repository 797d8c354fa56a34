/*
 * Touch listener for two screens, with caseId choosing how target and controller are cast. Case 0
 * makes the floating video in HomeActivity draggable: a press records a start time and the
 * finger-to-view offset, a move keeps that offset, and a release shorter than 150 ms counts as a
 * video click. Any other case treats target as story data and controller as a story fragment,
 * resolving and tracking the bottom container's click action on release. Both cases return true,
 * so every touch is consumed.
 */
package com.application.zomato.tabbed.home

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zStories.ZStoryFragmentType3
import com.library.zomato.ordering.zStories.data.ZStoryType3Data
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

class HomeTouchListener3(private val target: Any, private val caseId: Int, private val controller:Any) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {
        return when (caseId) {
            0 -> {
                val event = motionEvent
                val activity = target as HomeActivity
                val videoViewModel = controller as NonContainerVideoAllControlsType1VM?
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        activity.videoStartTime = System.currentTimeMillis()
                        // Stores the offset from finger to view so the view keeps its position
                        // relative to the finger while dragging: view.x 100 with rawX 300 gives
                        // -200, and a later rawX of 350 moves the view to 150.
                        activity.swipeStartX = view.x - event.rawX
                        activity.swipeStartY = view.y - event.rawY
                        // When expanded, a muted player resumes; when compact, a player that is
                        // not muted resumes, and a showPause of 0 also triggers a video click on
                        // press.
                        if (activity.isPipExpanded) {
                            if (videoViewModel?.playerManager?.isMute == true) {
                                videoViewModel?.resumePlayback()
                            }
                        } else {
                            if (videoViewModel != null && videoViewModel.playerManager?.isMute != true) {
                                videoViewModel.resumePlayback()
                            }

                            if (videoViewModel?.videoData?.snippetVideoConfig?.showPause == 0) {
                                videoViewModel?.handleVideoClick()
                            }
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        view.y = event.rawY + activity.swipeStartY
                        view.x = event.rawX + activity.swipeStartX
                    }
                    MotionEvent.ACTION_UP -> {
                        if (activity.isPipExpanded) {
                            // Releasing an expanded, unmuted player pauses it.
                            if (videoViewModel != null && videoViewModel.playerManager != null && !videoViewModel.playerManager!!.isMute) {
                                videoViewModel.pausePlayback()
                            }
                        }

                        // Treat a short press as a tap on the video
                        if (videoViewModel?.videoData?.snippetVideoConfig?.showPause == 0) {
                            // Example: a press at 1000 ms and a release at 1120 ms give 120, under
                            // 150, so the full video view model gets a click; the start time is
                            // then reset to 0.
                            if (System.currentTimeMillis() - activity.videoStartTime < 150) {
                                activity.fullVideoViewModel?.handleVideoClick()
                            }
                            activity.videoStartTime = 0
                        }
                    }
                }
                true
            }
            else -> {
                val event = motionEvent
                val data = target as ZStoryType3Data
                val fragment: Fragment = controller as ZStoryFragmentType3
                // Only a release acts; bottomContainer must be non-null, or the !! throws before
                // tracking.
                if (event?.action == MotionEvent.ACTION_UP) {
                    resolveActionItemIfPresent(
                        data.bottomContainer!!.clickAction,
                        fragment.activity,
                        null,
                        null
                    )
                    UIKitDataTrackerProviderImpl.track(data.bottomContainer, "tap", null, null, null)
                }
                true
            }
        }
    }
}
