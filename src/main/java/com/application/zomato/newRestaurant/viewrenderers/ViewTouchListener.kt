/*
 * Handles touch events for several unrelated views with one OnTouchListener class. kind picks a
 * branch, and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on the first touch. A branch either acts on the target and returns false,
 * letting the view process the event as usual, or returns true to consume it. Kind 0 serves the
 * review tag pills, 1 a review fragment, 2 a capsule snippet, 3 a menu carousel holder, 4 a
 * scratch card activity and 5 an input field's drawables. Any other value treats the target as a
 * TextView pressed like a button.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.newRestaurant.viewmodel.ReviewTagsPillViewModel
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.CapsuleSnippetView
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselViewHolder
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.sushilib.molecules.inputfields.InputFieldView

/**
 * Shared touch listener; [kind] selects which handling is applied to [target].
 */
class ViewTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val viewModel = target as ReviewTagsPillViewModel
                // Only ACTION_UP reports the tap. Missing pill data or a missing listener makes it
                // a no-op.
                if (event.action == MotionEvent.ACTION_UP) {
                    viewModel.pillData?.let { viewModel.listener?.onShowAllTags(it) }
                }
                return false
            }
            1 -> {
                val fragment: Fragment = target as NpsReviewPageItemsFragment
                // Any touch action, not only a tap, hides the keyboard for the fragment's
                // activity, and the event is still passed on.
                KeyboardPaddingHelper.hideKeyboard(fragment.activity)
                return false
            }
            2 -> {
                val capsule = target as CapsuleSnippetView
                // Every action is forwarded to requestInputFocus and the event is always consumed,
                // so the view's own touch handling does not run.
                capsule.requestInputFocus(event.action)
                return true
            }
            3 -> {
                // A touch marks the carousel data, when present, as having auto-scroll cancelled
                // and stops auto scrolling on the holder. The event still reaches the view.
                val holder = target as MenuCarouselViewHolder
                val data: MenuItemDataWithCarousel? = holder.carousel
                if (data != null) {
                    data.isAutoScrollCancelledByTouch = true
                }
                holder.stopAutoScroll()
                return false
            }
            // The activity's own onTouchEvent handles the event, and its result decides whether
            // the event is consumed.
            4 -> return (target as DetailedScratchCardActivity).onTouchEvent(event)
            5 -> {
                val view = target as InputFieldView
                // Index 2 is the end slot of the relative array and the right slot of the absolute
                // one. The absolute drawable is the fallback when no relative one is set, and
                // index 0 likewise gives start and then left.
                var endDrawable: Drawable? = view.editText.compoundDrawablesRelative.get(2)
                if (endDrawable == null) {
                    endDrawable = view.editText.compoundDrawables.get(2)
                }
                var startDrawable: Drawable? = view.editText.compoundDrawablesRelative.get(0)
                if (startDrawable == null) {
                    startDrawable = view.editText.compoundDrawables.get(0)
                }
                val action = event.action
                // The touch x in the edit text's parent, as its left and right are.
                val x = event.x + view.editText.left
                // Action 1 is ACTION_UP, so the drawables react only to a lifted finger. Other
                // actions fall through to false.
                if (action == 1) {
                    // The start check runs before the end check, so when x lies in both zones on a
                    // narrow field, the start drawable wins.
                    if (startDrawable != null) {
                        // Layout direction 0 is left-to-right. In that case the start drawable
                        // sits on the left. Example: width 48, left 16, padding 8 means a lift at
                        // x 72 or less counts as a start tap.
                        if (view.getLayoutDirection() == 0) {
                            if (x <= (startDrawable.bounds.width() + (view.editText.left + view.editText.getPaddingLeft()))) {
                                val startDrawableInteraction = view.listener
                                if (startDrawableInteraction != null) {
                                    startDrawableInteraction.onStartDrawableClicked()
                                }
                                return true
                            }
                        } else if (x >= (view.editText.right - startDrawable.bounds.width())) {
                            // In a right-to-left layout the start drawable sits on the right, so a
                            // lift within its width of the edit text's right edge counts as a
                            // start tap.
                            val startDrawableInteraction = view.listener
                            if (startDrawableInteraction != null) {
                                startDrawableInteraction.onStartDrawableClicked()
                            }
                            return true
                        }
                    }
                    // The end drawable mirrors the start one. It sits on the right in
                    // left-to-right layout and on the left, past the left padding, otherwise. For
                    // example, right 300 and width 48 make a lift at x 252 or more an end tap.
                    if (endDrawable != null) {
                        if (view.getLayoutDirection() == 0) {
                            if (x >= (view.editText.right - endDrawable.bounds.width())) {
                                val endDrawableInteraction = view.listener
                                if (endDrawableInteraction != null) {
                                    endDrawableInteraction.onEndDrawableClicked()
                                }
                                return true
                            }
                        } else if (x <= (view.editText.left + view.editText.getPaddingLeft() + endDrawable.bounds.width())) {
                            val endDrawableInteraction = view.listener
                            if (endDrawableInteraction != null) {
                                endDrawableInteraction.onEndDrawableClicked()
                            }
                            return true
                        }
                    }
                }
                // Lifts outside both zones, and all other actions, return false so the edit text
                // handles them normally.
                return false
            }
            else -> {
                // With a non-null view, ACTION_DOWN (0) and ACTION_MOVE (2) dim the button to 0.65
                // alpha, ACTION_CANCEL (3) restores full alpha, and ACTION_UP (1) restores it and
                // clicks. Every event is consumed, so the click comes only from performClick.
                val button = target as TextView
                if (view != null) {
                    val action2 = event.action
                    if (action2 == 0) {
                        button.alpha = 0.65f
                    } else if (action2 == 1) {
                        button.alpha = 1.0f
                        // A lift always clicks, even if the finger moved off the view before
                        // lifting.
                        view.performClick()
                    } else if (action2 == 2) {
                        button.alpha = 0.65f
                    } else if (action2 == 3) {
                        button.alpha = 1.0f
                    }
                }
                return true
            }
        }
    }
}
