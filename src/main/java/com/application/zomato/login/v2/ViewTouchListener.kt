/*
 * Dispatches View touch events to one of several behaviors, chosen by caseIndex at construction,
 * each casting target to the type it needs. Returning false lets the view keep handling the event
 * (clicks, scrolling), so most cases only react to the event. Case 6 always consumes it, and any
 * other index returns whatever HorizontalListOverlayViewHolder's container decides.
 */
package com.application.zomato.login.v2

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.editiontsp.misc.viewholders.EditionTextSnippetBoxViewHolder
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

class ViewTouchListener(val target: Any?, val caseIndex: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (caseIndex) {
            0 -> {
                val fragment = target as LoginFragment
                // Fires once per gesture, on the press, and only while phone login is disabled;
                // returning false still lets the touch reach the view.
                if (event.action == MotionEvent.ACTION_DOWN && !fragment.viewModel.isPhoneLoginEnabled) {
                    val message = ResourceHelper.getString(R.string.the_login_option_you_selected_is_temp_disabled)
                    val context = fragment.context
                    if (context != null) {
                        Toast.makeText(context, message, 1).show()
                    }
                }
                return false
            }
            1 -> {
                KeyboardPaddingHelper.hideKeyboardForActivity((target as LocationSearchFragment).activity)
                return false
            }
            2 -> {
                val viewHolder = target as CarouselViewHolder
                // Turning off the flag and removing every pending handler message (a null token
                // matches all of them) stops auto-scroll, including any step already queued.
                viewHolder.customisationData?.autoScrollCarousel = false
                viewHolder.handler.removeCallbacksAndMessages(null)
                return false
            }
            3 -> {
                (target as PromoCarouselViewHolder).disableAutoScroll()
                return false
            }
            4 -> {
                val imageView = target as ImageView?
                if (event.action == MotionEvent.ACTION_DOWN && imageView != null) {
                    // Feedback is given on press only, and a null target is skipped.
                    imageView.performHapticFeedback(3)
                }
                return false
            }
            5 -> {
                val viewHolder = target as EditionTextSnippetBoxViewHolder
                // Tracking happens on release, so one tap is logged once rather than for every
                // move event.
                if (event.action == MotionEvent.ACTION_UP) {
                    com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.let {
                        it.trackClick(viewHolder.model)
                    }
                }
                return false
            }
            6 -> {
                (target as VideoAllControlsType1VM).gestureDetector?.onTouchEvent(event)
                // Consumes every event even when gestureDetector is null, so the view's own touch
                // handling never runs.
                return true
            }
            else -> {
                // Whether the touch is consumed depends entirely on type6Container's handling of
                // the same event.
                return (target as HorizontalListOverlayViewHolder).type6Container.onTouchEvent(event)
            }
        }
    }
}
