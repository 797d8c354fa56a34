/*
 * Glide CustomTarget that forwards ready and failed image results to a CustomisationImageTarget
 * callback, and clears its ImageView through the app image loader when the load is cleared. Each
 * hand-off runs inside try/catch. A caught exception goes to the callback's onLoadFailed, and then
 * a message and the exception go to CrashReporter. The callback is held as CarouselCallback and
 * cast back with as?, so a null callback turns every forward into a no-op. Glide calls these
 * methods; nothing here starts a load.
 */
package com.zomato.restaurantkit.newRestaurant.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.library.zomato.ordering.utils.CommonUtils3
import com.library.zomato.ordering.utils.UtilityHelpers
import com.zomato.commons.logging.CrashReporter
import com.zomato.restaurantkit.newRestaurant.adapters.CustomisationImageTarget
import com.zomato.zdatakit.utils.AppIntentUtils

/**
 * Image target that reports load results to the callback and logs any exceptions.
 */
class CarouselImageTarget(
    callback: CustomisationImageTarget?,
    private val imageView: ImageView,
    private val context: Context?
) : CustomTarget<Drawable>() {
    /**
     * The declared type is CarouselCallback, so each method casts back to CustomisationImageTarget
     * with as?, and a callback of any other type receives nothing.
     */
    private val callback: CarouselCallback? = callback

    // Load cleared: clears the image view unless its activity is gone
    override fun onLoadCleared(placeholder: Drawable?) {
        // A null context skips clearing and leaves the ImageView as it is.
        context?.let {
            val activity = CommonUtils3.findActivity(it)
            // The ImageView is not cleared when its activity is reported gone.
            if (!AppIntentUtils.isActivityGone(activity)) {
                try {
                    // If clearing throws, the exception is reported to the callback as a load
                    // failure and then logged.
                    UtilityHelpers.getImageLoader(it).clear(imageView)
                } catch (e: Exception) {
                    (callback as? CustomisationImageTarget)?.onLoadFailed(e)
                    CrashReporter.logMessage("Customisation carousel throws exception from onLoadCleared")
                    CrashReporter.logException(e)
                }
            }
        }
    }

    // Resource ready
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // If the callback throws while handling the drawable, it is told of a failure with that
        // exception.
        try {
            (callback as? CustomisationImageTarget)?.onResourceReady(resource)
        } catch (e: Exception) {
            (callback as? CustomisationImageTarget)?.onLoadFailed(e)
            CrashReporter.logMessage("Customisation carousel throws exception from onResourceReady")
            CrashReporter.logException(e)
        }
    }

    // Load failed
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // No exception exists on this path, so the callback receives null, and errorDrawable is
        // ignored.
        try {
            (callback as? CustomisationImageTarget)?.onLoadFailed(null)
        } catch (e: Exception) {
            (callback as? CustomisationImageTarget)?.onLoadFailed(e)
            CrashReporter.logMessage("Customisation carousel throws exception from onLoadFailed")
            CrashReporter.logException(e)
        }
    }
}
