/*
 * A HorizontalScrollView that notifies one registered listener each time its scroll position
 * changes, without passing the offsets.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class HorizontalScrollViewWithScrollListener : HorizontalScrollView {
    private var scrollListener: OnScrollChangedListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the superclass has handled the change; with no listener set, nothing is
        // notified.
        scrollListener?.onScrollChanged()
    }

    interface OnScrollChangedListener {
        fun onScrollChanged()
    }

    fun setOnScrollChangedListener(onScrollChangedListener: OnScrollChangedListener) {
        // Replaces any earlier listener, since only one is kept.
        this.scrollListener = onScrollChangedListener
    }
}
