package com.application.zomato.location

import android.view.View
import androidx.annotation.DimenRes

/**
 * Dimension look-ups through a view's context.
 */
object DimensionUtils {

    /**
     * The pixel size of [dimenRes], read through [view]'s context (read from the name);
     * [contextLabel] only names where the caller took the context from.
     */
    @JvmStatic
    fun getDimensionFromView(view: View, contextLabel: String, @DimenRes dimenRes: Int): Int =
        view.context.resources.getDimensionPixelSize(dimenRes)
}
