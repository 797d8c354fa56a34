/*
 * Reports the height of the first attached RecyclerView child to a HeaderHeightListener during
 * each draw pass, but only when that child's adapter item is a CartHeaderData or CartLocationData.
 * onDrawOver reads the item through a UniversalAdapter. Once a size is cached in headerHeight and
 * headerWidth, later passes only re-send the cached height. If the child is not laid out yet, a
 * one-shot layout-change listener captures its size after layout.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartHeaderStickyDecoration(private val listener: HeaderHeightListener) : RecyclerView.ItemDecoration() {

    var headerHeight = 0
        private set

    var headerWidth = 0
        private set

    /**
     * Matched by exact class, so subclasses of these types are not treated as supported; the list
     * is mutable, so more types can be added at runtime.
     */
    val supportedViewTypes = mutableListOf<Class<out UniversalRvData>>(
        CartHeaderData::class.java,
        CartLocationData::class.java
    )

    interface HeaderHeightListener {
        fun onHeightChanged(height: Int)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The first attached child in layout order; returns early when the RecyclerView has no
        // children.
        val view = parent.getChildAt(0) ?: return
        val position: Int = parent.getChildAdapterPosition(view)
        // NO_POSITION means the child has no adapter position, for example while it is being
        // removed, so there is no item to check.
        if (position == RecyclerView.NO_POSITION)
            return
        val element = (parent.adapter as? UniversalAdapter)?.getItem(position) ?: return

        val isSupported = supportedViewTypes.contains(element.javaClass)

        // if current view type is not supported, no need to proceed further
        if (!isSupported) return

        // if header layout params were computed earlier only fetch measures from memory
        if (headerHeight > 0 || headerWidth > 0) {
            // Either dimension being non-zero counts as cached, so a header of height 0 with a
            // non-zero width still takes this path and reports 0 on every draw pass.
            listener.onHeightChanged(headerHeight)
            return
        }
        // else fetch either immediately if already measured or when it is measured
        if (androidx.core.view.ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            // A laid-out view with no pending layout request already has its final size, so it can
            // be read at once.
            headerHeight = view.height
            headerWidth = view.width
            listener.onHeightChanged(headerHeight)
        } else {
            // The listener runs after the view's next layout and removes itself first, so it fills
            // the cache and notifies the listener only once per registration.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    headerHeight = view.height
                    headerWidth = view.width
                    listener.onHeightChanged(headerHeight)
                }

            })
        }

    }


}
