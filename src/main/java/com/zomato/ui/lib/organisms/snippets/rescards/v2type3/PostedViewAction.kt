/*
 * Defers one of six pieces of view or player work by packaging it as a Runnable that owners can
 * post. The constructor fixes both the target object and an integer code. run() switches on that
 * code and casts the target to the type that branch expects, so the pair must match or the cast
 * throws ClassCastException. Only the two constructor values are kept, so the instance holds no
 * state between runs.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.view.View
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.utils.MiscUtils
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import org.eclipse.paho.client.mqttv3.internal.ClientComms
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.utils.UpiViewHelper

/**
 * Runnable shared by several owners; [actionType] selects the work done on [target].
 */
class PostedViewAction(
    private val target: Any,
    private val actionType: Int
) : Runnable {

    override fun run() {
        when (actionType) {
            0 -> {
                (target as ZV2ResCardCarouselType3).isPressed = true
            }
            // Only when the view model reports auto-hide controls does it stop the pending
            // auto-hide and fade the overlay to 0f; otherwise it does nothing.
            1 -> {
                (target as VideoAllControlsType1VM).let {
                    if (it.getAutoHideControls()) {
                        it.cancelAutoHide()
                        it.getOverlayAnimation()?.fadeTo(0f)
                    }
                }
            }
            // Returns the root view to full scale over 50 ms; if rootView is null, the safe-call
            // chain skips the animation.
            2 -> {
                (target as ViewPagerSnippetType2ViewHolder).rootView?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(50)?.start()
            }
            3 -> {
                (target as ViewPager2OverflowIndicator).apply {
                    // Integer division picks the pill radius. A height of 24 gives 12f, while a
                    // height of 0 or 1 gives 0, which fails the positive check and falls back to
                    // the large corner radius dimension.
                    val radius = resources.getDimension(R.dimen.sushi_corner_radius_large)
                    setSolidBackgroundWithRadius(
                        (height / 2).toFloat().takeIf { it > 0 } ?: radius,
                        indicatorColor,
                        target
                    )
                }
            }
            4 -> {
                // The MQTT keep-alive check: asks the client's comms for a ping when one is due.
                (target as ClientComms).apply {
                    System.currentTimeMillis()
                    MiscUtils.mqttInitializer?.logException(null)
                    // Logs through mqttInitializer before the activity check, and logs again only
                    // when checkForActivity(null) returns null; a null mqttInitializer skips both
                    // logs.
                    if (this.checkForActivity(null) == null) {
                        MiscUtils.mqttInitializer?.logException(null)
                    }
                }
            }
            else -> {
                (target as UpiGenericBottomSheet).run {
                    // Any code other than 0 to 4, negatives included, lands here. It acts only
                    // when the sheet already has a view, and it sizes the sheet to the smaller of
                    // the current height and computeSheetHeight(), so 800 and 600 give a peek
                    // height of 600.
                    view?.run {
                        val h = computeSheetHeight()
                        val h1 = Math.min(this.height, h)
                        val parent = this.parent as View
                        // BottomSheetBehavior.from throws IllegalArgumentException unless the
                        // parent's layout params carry a BottomSheetBehavior.
                        val mBehaviour = BottomSheetBehavior.from(parent)
                        mBehaviour.peekHeight = h1
                        UpiViewHelper.setViewHeight(h1, this)
                    }
                }
            }
        }
    }

}
