/*
 * Touch listener for the floating picture-in-picture video. It lets the activity's gesture
 * detector act first and, when that does not consume the event, drags the view and tells taps from
 * drags. Across one touch sequence it keeps, on HomeActivity, the drag offset, the smallest and
 * largest x and y the view reached, and the last action code in activePointerId. A lift either
 * counts as a tap, which shows the controls overlay or collapses the PiP depending on expandOnTap,
 * or ends a drag. Both paths reset the tracked state for the next sequence.
 */
package com.application.zomato.tabbed.home

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PipTouchListener(
    val activity: HomeActivity,
    val binding: LayoutFloatingVidoeBinding,
    val viewModel: NonContainerVideoAllControlsType1VM?
) : View.OnTouchListener {

    override fun onTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {

        // A null gesture detector counts as not detected, so the event is handled below.
        val gestureDetected = activity.gestureDetector?.onTouchEvent(event) == true
        if (!gestureDetected) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    activity.minX = min(activity.minX, view.x)
                    activity.minY = min(activity.minY, view.y)
                    activity.maxX = max(activity.maxX, view.x)
                    activity.maxY = max(activity.maxY, view.y)

                    activity.swipeStartX = view.getX() - event.rawX
                    activity.swipeStartY = view.getY() - event.rawY
                    activity.activePointerId = MotionEvent.ACTION_DOWN
                }

                MotionEvent.ACTION_UP -> {
                    activity.minX = min(activity.minX, view.x)
                    activity.minY = min(activity.minY, view.y)
                    activity.maxX = max(activity.maxX, view.x)
                    activity.maxY = max(activity.maxY, view.y)
                    // A lift right after the down, with no move in between, is a tap. When
                    // expandOnTap is 0 the controls overlay is shown; any other value, including a
                    // missing config, collapses the PiP.
                    if (activity.activePointerId == MotionEvent.ACTION_DOWN && !activity.isPipExpanded) {
                        if (binding.viewModel?.videoData?.snippetVideoConfig?.expandOnTap == 0) {
                            viewModel?.controlsAnimator?.let {
                                OverlayAnimation.OverlayAnimationDefaults.animateDefault(
                                    it
                                )
                            }
                        } else {
                            activity.collapsePip(HomeActivity.PIPCollapseStatus.VIDEO_TAP)
                        }
                    } else if (!activity.isPipExpanded && ((abs(activity.minX - activity.maxX) < 5f) && (abs(
                            activity.minY - activity.maxY
                        ) < 5f))
                    ) {
                        if (binding.viewModel?.videoData?.snippetVideoConfig?.expandOnTap == 0) {
                            viewModel?.controlsAnimator?.let {
                                OverlayAnimation.OverlayAnimationDefaults.animateDefault(
                                    it
                                )
                            }
                        } else {
                            activity.collapsePip(HomeActivity.PIPCollapseStatus.VIDEO_TAP)
                        }
                        // Resets the tracked drag state before returning
                        activity.activePointerId = MotionEvent.ACTION_UP
                        activity.minX = Int.MAX_VALUE.toFloat()
                        activity.minY = Int.MAX_VALUE.toFloat()
                        activity.maxX = Int.MIN_VALUE.toFloat()
                        activity.maxY = Int.MIN_VALUE.toFloat()
                        return false
                    }

                    activity.activePointerId = MotionEvent.ACTION_UP
                    // Extremes are reset to Int.MAX_VALUE and Int.MIN_VALUE so the next down's min
                    // and max start from the view's own position.
                    activity.minX = Int.MAX_VALUE.toFloat()
                    activity.minY = Int.MAX_VALUE.toFloat()
                    activity.maxX = Int.MIN_VALUE.toFloat()
                    activity.maxY = Int.MIN_VALUE.toFloat()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Calculate the new position of the view
                    val newX = event.rawX + activity.swipeStartX
                    val newY = event.rawY + activity.swipeStartY

                    // Ensure the view stays within the bounds of the root layout
                    if (newX >= 0 && newX + view.width <= activity.resources.displayMetrics.widthPixels) {
                        view.x = newX
                    }
                    if (newY >= 0 && newY + view.height <= activity.resources.displayMetrics.heightPixels) {
                        view.y = newY
                    }
                    // The extremes come from the view's actual position after the bounds check, so
                    // a blocked move does not widen them.
                    activity.minX = min(activity.minX, view.x)
                    activity.minY = min(activity.minY, view.y)
                    activity.maxX = max(activity.maxX, view.x)
                    activity.maxY = max(activity.maxY, view.y)
                    activity.activePointerId = MotionEvent.ACTION_MOVE
                }
            }
        }
        return true
    }
}
