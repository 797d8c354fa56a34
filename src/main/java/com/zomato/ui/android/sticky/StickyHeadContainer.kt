package com.zomato.ui.android.sticky

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the sticky header views over a RecyclerView. A [StickyHeader] decoration of that list
 * tells it which adapter position sticks and how far the next header pushes it up; the owner
 * binds the header views in [DataCallback.onStickyPositionChanged].
 */
class StickyHeadContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface DataCallback {
        fun onStickyPositionChanged(position: Int)
        fun onStickyVisibilityChanged(visible: Boolean)
    }

    private var dataCallback: DataCallback? = null
    private var stickyPosition = RecyclerView.NO_POSITION

    // null until the decoration first reports, so the first state is always applied.
    private var isSticky: Boolean? = null

    fun setDataCallback(callback: DataCallback?) {
        dataCallback = callback
    }

    fun setShadowColors(ambientShadowColor: Int, spotShadowColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ambientShadowColor
            outlineSpotShadowColor = spotShadowColor
        }
    }

    /** Shows the header of [position], moved up by [offset] (<= 0) while the next header pushes it. */
    internal fun showSticky(position: Int, offset: Int) {
        translationY = offset.toFloat()
        if (position != stickyPosition) {
            stickyPosition = position
            dataCallback?.onStickyPositionChanged(position)
        }
        setSticky(true)
    }

    internal fun hideSticky() {
        stickyPosition = RecyclerView.NO_POSITION
        translationY = 0f
        setSticky(false)
    }

    private fun setSticky(sticky: Boolean) {
        if (isSticky == sticky) return
        isSticky = sticky
        // The callback runs after the change, so an owner may still force the container visible.
        visibility = if (sticky) VISIBLE else INVISIBLE
        dataCallback?.onStickyVisibilityChanged(sticky)
    }
}
