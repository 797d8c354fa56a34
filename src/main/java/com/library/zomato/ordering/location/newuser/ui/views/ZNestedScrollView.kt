/*
 * A NestedScrollView whose size-change handling catches an IllegalArgumentException from the
 * parent and reports it through CrashReporter, so the resize goes on without throwing.
 */
package com.library.zomato.ordering.location.newuser.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.zomato.commons.logging.CrashReporter

class ZNestedScrollView : NestedScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Only IllegalArgumentException is caught here; any other exception from the resize still
     * propagates.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        try {
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (e: IllegalArgumentException) {
            // Log the failure instead of crashing
            CrashReporter.logException(e)
        }
    }
}
