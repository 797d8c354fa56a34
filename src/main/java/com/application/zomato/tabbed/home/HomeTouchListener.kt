/*
 * Touch listener whose behaviour is picked by eventType: 0 drags a view within the screen for
 * HomeActivity, 1 turns a finger lift into a carousel item click, and any other value hit-tests
 * the compound drawables of an EditText. target and payload must match the types each branch casts
 * them to, or the cast throws.
 */
package com.application.zomato.tabbed.home

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.LoopPagerAdapter
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimation

class HomeTouchListener(
    val target: Any,
    val eventType: Int,
    val payload: Any?
) : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (eventType) {
            INDICATOR_DRAG -> {
                val activity = target as HomeActivity
                val controlsView: VideoAllControlsType1VM? = payload as NonContainerVideoAllControlsType1VM?
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The finger's offset from the view's corner is kept so that moves
                        // preserve it. For example, a view at x 100 touched at rawX 150 gives -50,
                        // and rawX 300 then places the view at 250.
                        activity.swipeStartX = view.x - motionEvent.rawX
                        activity.swipeStartY = view.y - motionEvent.rawY
                        controlsView?.controlsAnimator?.let {
                            OverlayAnimation.OverlayAnimationDefaults.animateDefault(it)
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Keep the view inside the screen bounds
                        val newY = motionEvent.rawY + activity.swipeStartY
                        val newX = motionEvent.rawX + activity.swipeStartX
                        // Each axis is checked on its own, so a move that would push the view past
                        // the bottom edge still updates x.
                        if (!(newY < 0f) && !(newY + view.height > activity.resources.displayMetrics.heightPixels)) {
                            view.y = newY
                        }
                        if (!(newX < 0f) && !(newX + view.width > activity.resources.displayMetrics.widthPixels)) {
                            view.x = newX
                        }
                    }
                }
                return true
            }

            CAROUSEL_ITEM_CLICK -> {
                val loopPagerAdapter = target as LoopPagerAdapter
                val item = payload as CarouselGalleryItem
                // Only the finger lift fires the click, and only when the adapter has an
                // interaction set; all events are still consumed.
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    loopPagerAdapter.interaction?.onCarouselGalleryItemClicked(item)
                }
                return true
            }

            else -> {
                val textField = target as EditText

                // Index 2 is the end slot and 0 the start; a missing relative drawable falls back
                // to the absolute right or left one.
                val drawableEnd = textField.getCompoundDrawablesRelative()[2]
                    ?: textField.getCompoundDrawables()[2]
                val drawableStart = textField.getCompoundDrawablesRelative()[0]
                    ?: textField.getCompoundDrawables()[0]

                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val location = IntArray(2)
                    textField.getLocationOnScreen(location)
                    // touchX is measured from the field's left edge on screen. With left-to-right
                    // layout the start icon sits on the left: given 16 px left padding and a 24 px
                    // icon, a lift at touchX 40 or less is consumed. Right-to-left layout checks
                    // the rightmost icon width instead.
                    val touchX = motionEvent.rawX - location[0]
                    if (drawableStart != null) {
                        val drawableStartWidth = drawableStart.bounds.width()
                        if (textField.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                            if (touchX <= textField.getPaddingLeft() + drawableStartWidth) {
                                return true
                            }
                        } else {
                            if (touchX >= (textField.getWidth() - drawableStartWidth)) {
                                return true
                            }
                        }
                    }

                    // The end icon mirrors this: it uses the rightmost icon width in left-to-right
                    // layout, and left padding plus icon width in right-to-left.
                    if (drawableEnd != null) {
                        val drawableEndWidth = drawableEnd.bounds.width()
                        if (textField.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                            if (touchX >= (textField.getWidth() - drawableEndWidth)) {
                                return true
                            }
                        } else {
                            if (touchX <= textField.getPaddingLeft() + drawableEndWidth) {
                                return true
                            }
                        }
                    }
                }
                // Touches outside the icons, and all non-lift actions, return false so the
                // EditText handles them normally.
                return false
            }
        }
    }

    companion object {
        private const val CAROUSEL_ITEM_CLICK = 1
        private const val INDICATOR_DRAG = 0
    }
}
