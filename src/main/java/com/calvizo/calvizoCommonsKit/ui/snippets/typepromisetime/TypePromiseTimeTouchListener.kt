/*
 * Handles touches for six kinds of target through one listener class, where handlerId picks the
 * branch and the type that targetObject is cast to. A mismatched pair fails the cast with a
 * ClassCastException on the first touch. Some branches dim a view while it is pressed and fire the
 * click when the finger lifts. Others forward the event, fill a search bar, or pause a pager's
 * auto-scroll. The story branch tracks press positions across DOWN, MOVE and UP in fields on the
 * fragment, so it needs DOWN to arrive first.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.view.MotionEvent
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zStories.ZStoryFragmentType4
import com.library.zomato.ordering.zStories.data.ZStoryType4Data
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.withBrightnessAndAlpha
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioInstructionPillView
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1View
import kotlin.math.abs

/**
 * Shared touch listener; [handlerId] selects which target type [targetObject] is and how it reacts.
 */
class TypePromiseTimeTouchListener(val targetObject: Any, val handlerId: Int) : View.OnTouchListener {
    /**
     * The return value follows the usual OnTouchListener contract. Branches 0, 3 and 4 return true
     * and consume the event. Branches 2, 5 and the default return false, so the view still handles
     * the event. Branch 1 passes on the activity's own result.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        when (handlerId) {
            0 -> {
                // The press dims the container to 0.7 alpha. Because this branch consumes every
                // event, the view's own click detection never runs, so the click is raised here
                // only on ACTION_UP.
                with(targetObject as ImageTextSnippetTypePromiseTime) {
                    if (view != null) {
                        when (motionEvent.action) {
                            MotionEvent.ACTION_DOWN -> this.binding.container.alpha = 0.7f
                            MotionEvent.ACTION_UP -> {
                                this.resetAlpha()
                                view.performClick()
                            }
                            MotionEvent.ACTION_CANCEL -> this.resetAlpha()
                            // Moving the finger brings the alpha back, but a later ACTION_UP still
                            // performs the click.
                            MotionEvent.ACTION_MOVE -> this.resetAlpha()
                        }
                    }
                    return true
                }

            }
            1 -> {
                return (targetObject as DetailedScratchCardActivity).onTouchEvent(motionEvent)
            }
            2 -> {
                with(targetObject as AutoSuggestionTabsFragment) {
                    // When the finger lifts and the suggestion has a title, the trimmed search
                    // text goes into the search bar with the cursor at its end. For example, "
                    // pizza " becomes "pizza" with the selection at 5. Blank text leaves the bar
                    // unchanged.
                    if (motionEvent.action == MotionEvent.ACTION_UP && autoCompleteData?.title?.text != null) {
                        autoCompleteData?.searchText?.text?.trim()?.let { text ->
                            if (text.isNotEmpty()) {
                                this.searchBar?.setText(text)
                                this.searchBar?.setSelection(text.length)
                            }
                        }
                    }
                    return false
                }

            }
            3 -> {
                with(targetObject as ZStoryFragmentType4) {
                    // The event goes to the view's own handler first, since the true returned
                    // below would otherwise keep it from the view.
                    view?.onTouchEvent(motionEvent)

                    when (motionEvent.action) {
                        MotionEvent.ACTION_MOVE -> {
                            // Raw Y grows down the screen, so a downward drag makes moveY
                            // negative. For example, a press at rawY 100 that moves to 130 gives
                            // moveY -30, which is below -20, so it counts as a swipe down.
                            val moveY = this.touchDownRawY - motionEvent.rawY
                            val isSwipedDown = !(this.touchDownRawY > motionEvent.rawY) && moveY < -20.0

                            if (isSwipedDown) {
                                val activeIndex = storyListener?.getActiveIndex()
                                // A swipe down dismisses only while the first story, index 0, is
                                // active. It logs page_dismiss with that index first.
                                if (activeIndex != null && activeIndex == 0) {
                                    UIKitDataTrackerProviderImpl.trackEvent(
                                        BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList),
                                        "page_dismiss",
                                        mapOf("var3" to activeIndex)
                                    )
                                    // The activity is finished only if the fragment is added and
                                    // the activity is neither finishing nor destroyed. The
                                    // transition after finish sets the fade-in and
                                    // slide-out-bottom exit animation.
                                    if (isAdded) {
                                        activity?.apply {
                                            if (!isFinishing && !isDestroyed) {
                                                finish()
                                                overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        MotionEvent.ACTION_DOWN -> {
                            motionEvent.rawX
                            // Raw Y is measured on the screen and drives swipe detection. The
                            // view-local y is compared with the lift position to spot a short tap.
                            this.touchDownRawY = motionEvent.rawY
                            this.touchDownY = motionEvent.y
                        }
                        MotionEvent.ACTION_UP -> {
                            val currentDisplacement: Float = motionEvent.y
                            // When isActive is set, lifting the finger clears the flag and
                            // restores the playback UI. The bookmark, share and more icons show
                            // only if their data exists in storyData. The progress animator
                            // resumes only if it was paused, and the player resumes.
                            if (isActive) {
                                isActive = false
                                binding!!.apply {
                                    bottomContainer.visibility = View.VISIBLE
                                    storyData?.rightIconsContainer?.toggleButtonContainer?.toggleButton?.let {
                                        bookmarkContainer.visibility = View.VISIBLE
                                    } ?: run {
                                        bookmarkContainer.visibility = View.GONE
                                    }
                                    storyData?.rightIconsContainer?.shareIcon?.let {
                                        bottomRightShare.visibility = View.VISIBLE
                                    } ?: run {
                                        bottomRightShare.visibility = View.GONE
                                    }
                                    vibesProgressBar.visibility = View.VISIBLE
                                    storyData?.rightIconsContainer?.moreIcon?.let {
                                        bottomRightMore.visibility = View.VISIBLE
                                    } ?: run {
                                        bottomRightMore.visibility = View.GONE
                                    }
                                }
                                storyListener?.setProgressVisible(true)
                                storyListener?.setLoading(false)
                                progressAnimator?.apply {
                                    if (isPaused) {
                                        resume()
                                    }
                                }
                                videoViewModel?.resumePlayer()
                            } else {
                                // handling volume clicks:
                                if (abs(touchDownY - currentDisplacement) <= ResourceHelper.getDimension(R.dimen.size_32)) {
                                    (vibesList?.vibesList?.get(0)?.storyPageData as? ZStoryType4Data)?.media?.mediaData?.let {
                                        if (it is NetworkVideoData) {
                                            val activeIndex = storyListener?.getActiveIndex()
                                            // The autoPlay preference doubles as the sound state.
                                            // If it is on, the video is muted and autoPlay is
                                            // turned off; if it is off, the reverse happens. The
                                            // tap5 event records var4 as true when muting and
                                            // false when unmuting, and var3 falls back to 0 when
                                            // there is no active index.
                                            if (VideoPreferences.autoPlay) {
                                                updateVolumeIcon(false)
                                                VideoPreferences.setAutoPlay(false)
                                                videoViewModel?.playerHelper?.mute()

                                                UIKitDataTrackerProviderImpl.trackEvent(
                                                    BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList),
                                                    "tap5",
                                                    mapOf("var3" to (activeIndex ?: 0), "var4" to true)
                                                )
                                            } else {
                                                updateVolumeIcon(true)
                                                VideoPreferences.setAutoPlay(true)
                                                videoViewModel?.playerHelper?.unmute()

                                                UIKitDataTrackerProviderImpl.trackEvent(
                                                    BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList),
                                                    "tap5",
                                                    mapOf("var3" to (activeIndex ?: 0), "var4" to false)
                                                )
                                            }

                                        }
                                    }

                                }
                            }
                        }
                    }
                    // Every event is consumed in this branch.
                    return true
                }

            }
            4 -> {
                with(targetObject as ZIconFontTextView) {
                    if (view != null) {
                        when (motionEvent.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // The dimmed colour is applied first, and then the undimmed
                                // original is written back into textColor. This lets UP, CANCEL
                                // and MOVE, which re-apply textColor, restore the normal colour.
                                val original = this.textColor
                                this.setTextColor(withBrightnessAndAlpha(1f, 0.7f, original))
                                this.textColor = original
                            }
                            MotionEvent.ACTION_UP -> {
                                this.setTextColor(this.textColor)
                                // As in branch 0, the click is raised here because the events are
                                // consumed.
                                view.performClick()
                            }
                            MotionEvent.ACTION_CANCEL -> this.setTextColor(this.textColor)
                            MotionEvent.ACTION_MOVE -> this.setTextColor(this.textColor)
                        }
                    }
                    return true
                }

            }
            5 -> {
                with(targetObject as AudioInstructionPillView) {
                    // onPillTapped runs for every event in a gesture, not only on lift. A single
                    // tap therefore calls it at least for DOWN and UP.
                    this.onPillTapped()
                    return false
                }

            }
            else -> {
                // Any handlerId not matched above, including negative ones, is treated as a view
                // pager. Auto-scroll pauses while the finger is down or moving and resumes on UP
                // or any other action, such as CANCEL. Returning false lets the pager still
                // scroll.
                with(targetObject as ViewPagerSnippetType1View) {
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            updateAutoScroll(false)
                        }
                        MotionEvent.ACTION_UP -> {
                            updateAutoScroll(true)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            updateAutoScroll(false)
                        }
                        else -> {
                            updateAutoScroll(true)
                        }
                    }
                    return false
                }

            }
        }
    }
}
