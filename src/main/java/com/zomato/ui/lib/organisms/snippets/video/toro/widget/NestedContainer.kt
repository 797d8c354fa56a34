/*
 * Lets a Container that sits inside a RecyclerView follow that list's scrolling. On attach it
 * registers a scroll listener with the parent list. That listener forwards scroll-state changes
 * only while at least 85% of the container is visible. Detaching removes the same listener
 * instance.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.Preconditions
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

class NestedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Container(context, attrs, defStyleAttr) {

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (Preconditions.visibleAreaRatio(parent, this@NestedContainer) >= 0.85)
                this@NestedContainer.onScrollStateChanged(newState)
        }
    }

    override fun onAttachedToWindow() {
        // If the parent is not a RecyclerView, no listener is added and scroll states never reach
        // this container.
        super.onAttachedToWindow()
        (parent as? RecyclerView)?.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? RecyclerView)?.removeOnScrollListener(scrollListener)
    }

    companion object
}
