/*
 * A RecyclerView that registers an InterceptTouchListener on itself at construction and scales the
 * vertical speed of its flings.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class ZTouchInterceptRecyclerView(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : RecyclerView(ctx, attrs, defStyleAttr) {

    var provideScrollingCallback = false

    constructor(
        ctx: Context
    ) : this(ctx, null, 0)

    constructor(
        ctx: Context,
        attrs: AttributeSet?
    ) : this(ctx, attrs, 0)

    init {
        addOnItemTouchListener(InterceptTouchListener(this))
    }

    /**
     * Only velocityY is scaled, then truncated to Int: 0.5 turns 4000 into 2000, and the default 1
     * leaves flings unchanged.
     */
    var flingVelocityMultiplier = 1f

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        val adjustedVelocityY = (velocityY * flingVelocityMultiplier).toInt()
        return super.fling(velocityX, adjustedVelocityY)
    }
}
