/*
 * A RecyclerView that adds a RecyclerTouchInterceptor, built with this view, as an item touch
 * listener when constructed.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class SushiRecyclerView @JvmOverloads constructor(val ctx: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0) : RecyclerView(ctx, attrs, defStyleAttr) {
    init {
        addOnItemTouchListener(RecyclerTouchInterceptor(this))
    }
}
