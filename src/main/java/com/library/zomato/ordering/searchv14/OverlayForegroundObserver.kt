/*
 * Toggles a dark gradient foreground on the fragment's overlay image: true clears it and false or
 * null sets it.
 */
package com.library.zomato.ordering.searchv14

import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import androidx.core.content.ContextCompat
import com.application.zomato.R

class OverlayForegroundObserver(private val fragment: SearchV14Fragment) : (Boolean?) -> Unit {
    override fun invoke(setForegroundOverImage: Boolean?) {
        if (setForegroundOverImage == true) {
            // View foregrounds are only set from Android M onward; on older versions both branches
            // do nothing.
            if (VERSION.SDK_INT >= VERSION_CODES.M) {
                fragment.overlayImage?.foreground = null
            }
        } else {
            if (VERSION.SDK_INT >= VERSION_CODES.M) {
                // If the fragment has no context, the foreground is set to null, just as in the
                // true branch.
                fragment.overlayImage?.foreground =
                    fragment.context?.let {
                        ContextCompat.getDrawable(it, R.drawable.gradient_black_top_transparent_type_2)
                    }
            }
        }
    }
}
