/*
 * Lets a host react to strip background color changes.
 */
package com.daldelia.quickdelivery.common.helpers

import androidx.annotation.ColorRes

interface StripColorCallback {
    /**
     * Receives a color resource id.
     */
    fun onBackgroundColorChanged(@ColorRes resId: Int)
}
