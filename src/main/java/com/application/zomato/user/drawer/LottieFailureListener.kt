/*
 * Handles a failed Lottie load for the drawer's second item. It hides the animation view, shows
 * the tag image loaded with the container's fallback image, and logs a SideMenuBannerLottieFailure
 * event that carries the error message.
 */
package com.application.zomato.user.drawer

import android.view.View
import com.airbnb.lottie.LottieListener
import com.application.zomato.tabbed.data.TopContainer
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility

class LottieFailureListener(private val fragment: DrawerFragment, private val topContainer: TopContainer): LottieListener<Throwable> {

    override fun onResult(t: Throwable) {
        // Each view step is null-safe, so a missing binding skips the swap of views but still logs
        // the event.
        fragment.binding?.secondDrawerItemBinding?.animation?.visibility = View.GONE
        fragment.binding?.secondDrawerItemBinding?.tagImage?.visibility = View.VISIBLE
        val fallbackImage = topContainer.image?.animationData?.fallbackImage
        fragment.binding?.secondDrawerItemBinding?.tagImage?.loadImageAndToggleVisibility(fallbackImage)

        CustomEventMetric.Builder().apply {
            eventType = "SideMenuBannerLottieFailure"
            additionalData = t.message
        }.build().let { trackingEvent ->
            JumboLogger.logEvent(trackingEvent)
        }

    }
}
