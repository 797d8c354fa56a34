/*
 * Drives a StickyContainer from a RecyclerView's draw passes. Each onDrawOver asks the subclass
 * for a reference position and a sticky position, then shows or hides the container and reports
 * the position to it. A data observer is attached to whatever adapter the RecyclerView currently
 * has and calls refreshSticky on changes. Subclasses supply the search direction and the
 * visibility test. stickyMap holds the positions allowed to stick.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class StickyItemDecoration(private val stickyContainer: StickyContainer) :
    RecyclerView.ItemDecoration() {

    /**
     * Keys are adapter positions. Lookups here use only containsKey.
     */
    val stickyMap = LinkedHashMap<Int, UniversalRvData>()
    protected var firstVisiblePosition = -1
    protected var stickyPosition = -1
    protected var adapter : RecyclerView.Adapter<*>? = null
    private var adapterObserver: StickyAdapterObserver? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // When the adapter is swapped, the observer moves to the new one and stickyPosition is
        // cleared, so a position from the old data is not reused.
        if (this.adapter != parent.adapter) {
            adapterObserver?.let { this.adapter?.unregisterAdapterDataObserver(it) }
            adapterObserver = null
            val adapterListener = parent.adapter
            this.adapter = adapterListener
            stickyPosition = -1
            if (adapterListener != null) {
                val observer = StickyAdapterObserver(this, parent)
                adapterListener.registerAdapterDataObserver(observer)
                adapterObserver = observer
            }
        }

        if (adapter == null) return

        firstVisiblePosition = findVisiblePosition(parent.layoutManager)
        val position = findStickyPosition()
        // A negative result leaves the previous stickyPosition in place, so the last item found
        // stays sticky when a search finds none.
        if (position >= 0 && stickyPosition != position) {
            stickyPosition = position
        }

        //Sticky item is visible on screen
        if (firstVisiblePosition > -1 && stickyPosition > -1 && isStickyVisible(parent)) {
            stickyContainer.setStickyState(stickyPosition)
            stickyContainer.visibility = View.VISIBLE
            stickyContainer.setSticky(true)
        }
        else {
            // Reporting -1 lets listeners clear their content. setSticky(false) only records the
            // flag and does not lower the view.
            stickyContainer.setStickyState( -1)
            stickyContainer.visibility = View.GONE
            stickyContainer.setSticky(false)
        }

    }

    /**
     * Unlike onDrawOver, this does not change the container's visibility. That waits for the next
     * draw pass.
     */
    fun refreshSticky(recyclerView: RecyclerView) {
        // Make the item at the sticky position visible again and reset the sticky state
        val itemView = recyclerView.layoutManager?.findViewByPosition(stickyPosition)
        itemView?.visibility = View.VISIBLE
        // Setting -1 before recomputing ensures the next onDrawOver pass reports the position to listeners
        // again, even if it is unchanged.
        stickyContainer.setStickyState(-1)

        firstVisiblePosition = findVisiblePosition(recyclerView.layoutManager)
        val position = findStickyPosition()
        if (position >= 0 && stickyPosition != position) {
            stickyPosition = position
        }
    }

    /**
     * Returns the reference position the sticky search starts from, or a negative value when there
     * is none.
     */
    abstract fun findVisiblePosition(layoutManager: RecyclerView.LayoutManager?) : Int
    abstract fun findStickyPosition() : Int

    /**
     * Used to check if the view should change state
     */
    open fun isStickyVisible(parent: RecyclerView): Boolean =
        true
}
