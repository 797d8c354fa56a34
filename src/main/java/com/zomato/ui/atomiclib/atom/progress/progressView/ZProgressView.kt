package com.zomato.ui.atomiclib.atom.progress.progressView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

/**
 * The app's indeterminate loading spinner, placed in layouts and shown or hidden by its screens.
 */
open class ZProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }

    /** Tints the spinner with the colour resource. */
    fun setCustomColor(colorRes: Int) {
        indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }
}
