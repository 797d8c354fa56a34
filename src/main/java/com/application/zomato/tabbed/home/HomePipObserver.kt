/*
 * Handles HomeActivity streams for the floating picture-in-picture video and the item count, with
 * caseId picking the branch. Case 0 shows or auto-dismisses the floating video, choosing the full
 * or compact floating view by isPipExpanded; case 1 sets the item count view; any other case
 * ignores the value and asks the activity whether to show its preference sheet.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import com.zomato.commons.events.EventMessage

class HomePipObserver(private val activity: HomeActivity, private val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val event = value as EventMessage
                val data = event.data as? Boolean
                when {
                    // The video is shown only when the event data is true and the floating video
                    // is visible; data that is false, null or not a Boolean, or a hidden floating
                    // video, dismisses it with AUTO status.
                    data != null && data && activity.isVideoFloatingVisible  -> when {
                        activity.isPipExpanded -> {
                            val okToDismiss = activity.binding.floatingVideoFullBinding.root
                            activity.showFloatingVideo(okToDismiss, null, hasDismissButton = true)
                        }
                        else -> {
                            val okToDismiss = activity.binding.floatingVideoBinding.root
                            activity.showFloatingVideo(okToDismiss, null, hasDismissButton = true)
                        }
                    }
                    else -> when {
                        activity.isPipExpanded -> {
                            val normalView = activity.binding.floatingVideoFullBinding.root
                            activity.dismissPip(
                                normalView,
                                dismissBy = HomeActivity.PIPDismissStatus.AUTO
                            )
                        }
                        else -> {
                            val normalView = activity.binding.floatingVideoBinding.root
                            activity.dismissPip(
                                normalView,
                                dismissBy = HomeActivity.PIPDismissStatus.AUTO
                            )
                        }
                    }
                }
                Unit
            }
            1 -> {
                // A null count leaves the view unchanged.
                val data = value as Int?
                data?.let {
                    activity.binding.itemCountView.setNumberOfItems(it)
                }
                Unit
            }
            else -> {
                activity.maybeShowPreferenceSheet()
                Unit
            }
        }
    }
}
