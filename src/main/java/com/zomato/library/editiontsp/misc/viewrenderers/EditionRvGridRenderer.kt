/*
 * Renders a nested RecyclerView grid of child items inside an outer list. createViewHolder
 * inflates the grid layout and builds a GridRecyclerViewHolder from the child renderers and the
 * span count. bindView swaps the snap helper and refills the holder's adapter from
 * horizontalListItems. rebindView applies RvGridPayload updates (insert, remove, change, scroll)
 * to the existing adapter without a full rebind. Insert and remove copy the adapter's items back
 * into the data's list, so a later full bind restores the same contents.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionRvGridData
import com.zomato.library.editiontsp.misc.viewholders.GridRecyclerViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The renderers and spanCount are handed to every GridRecyclerViewHolder this renderer creates.
 * spanCount defaults to 1.
 */
class EditionRvGridRenderer(
    val renderers: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val spanCount: Int = 1,
) : ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(
    EditionRvGridData :: class.java
    ) {

    /**
     * This is a single field for the whole renderer, not one per holder, so it refers to the
     * helper from the most recent bind that carried one.
     */
    private var snapHelper: SnapHelper? = null

    override fun bindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        val gridData = data as EditionRvGridData
        val viewHolder = holder as GridRecyclerViewHolder?
        super.bindView(gridData, viewHolder)
        // If the holder's itemView is not a RecyclerView, recyclerView is null, and no fling
        // listener is read from or cleared on any view.
        val recyclerView = viewHolder?.itemView as? RecyclerView
        // A SnapHelper installs itself as the RecyclerView's fling listener, so a SnapHelper found
        // here is the helper currently attached to this view.
        val previousSnapHelper = recyclerView?.onFlingListener as? SnapHelper
        // The listener is cleared first because SnapHelper.attachToRecyclerView throws
        // IllegalStateException when the view already has a fling listener.
        recyclerView?.onFlingListener = null
        if (gridData.snapHelperObject!= null) {
            // The old helper is detached so it drops its callbacks on this view before the new one
            // attaches. If the data carries the helper that is already attached, that helper is
            // detached and then re-attached. The else branch detaches without replacing, leaving
            // the view with no snapping.
            previousSnapHelper?.attachToRecyclerView(null)
            snapHelper = gridData.snapHelperObject
            snapHelper?.attachToRecyclerView(recyclerView)
        } else {
            previousSnapHelper?.attachToRecyclerView(null)
        }
        viewHolder?.apply {
            // The adapter is set on every bind and then has its items replaced. A null list
            // becomes an empty one, which clears children left from the previous item.
            this.recyclerView.adapter = adapter
            adapter.replaceItems(gridData.horizontalListItems ?: arrayListOf())
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Child clipping is turned off on the inflated root below, so children may draw outside
        // its bounds.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_grid_layout, parent, false)
        (view as? ViewGroup)?.clipChildren = false
        // A null pool leaves this inner list without a shared pool, so it builds its own the first
        // time one is needed.
        view.findViewById<RecyclerView>(R.id.rv_grid).setRecycledViewPool(null)
        return GridRecyclerViewHolder(view, renderers, spanCount)
    }

    override fun rebindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val gridData = data as EditionRvGridData
        val viewHolder = holder as GridRecyclerViewHolder?
        super.rebindView(gridData, viewHolder, payloads)
        // Payloads are handled in list order, and payloads that are not RvGridPayload are ignored.
        payloads.forEach { payload ->
            if (payload is RvGridPayload.ItemDataUpdatePayload) {
                val newData = payload.data
                // The item is inserted at the payload's position, or appended at the adapter's
                // current count when the position is null. For example, with 4 items and a null
                // position, the new item goes to index 4. With no holder or adapter, this payload
                // is skipped.
                val insertPosition = payload.position ?: viewHolder?.adapter?.itemCount ?: return@forEach
                viewHolder?.adapter?.addItem(insertPosition, newData)
                // keep the data's list in sync with the adapter's items
                viewHolder?.adapter?.items?.let {
                    (gridData.horizontalListItems as? MutableList<UniversalRvData>)?.apply {
                        // Clear followed by addAll copies the adapter's items in order. This
                        // happens only when horizontalListItems is actually a MutableList;
                        // otherwise the copy is skipped.
                        clear()
                        addAll(it)
                    }
                }
            } else if (payload is RvGridPayload.ItemRemovePayload) {
                // Removal mirrors insertion: the item at the given position is dropped from the
                // adapter, and then the adapter's items are copied back into the data's list.
                viewHolder?.adapter?.removeAt(payload.position)
                viewHolder?.adapter?.items?.let {
                    (gridData.horizontalListItems as? MutableList<UniversalRvData>)?.apply {
                        clear()
                        addAll(it)
                    }
                }
            } else if (payload is RvGridPayload.ItemChangePayload) {
                // A change only forwards the position and the inner payload to the adapter, and
                // the data's list is left untouched.
                viewHolder?.adapter?.updateItemAt(payload.position, payload.payload)
            } else if (payload is RvGridPayload.ScrollPayload) {
                val dataSize = gridData.horizontalListItems?.size ?: 0
                val position = payload.position
                // Scrolling happens only for a non-empty list and a position with 0 <= position <
                // size. For example, size 5 accepts 0 to 4 and ignores 5 or -1. The size is read
                // from the data's list, not from the adapter.
                if (dataSize != 0 && (position in 0 until dataSize)) {
                    viewHolder?.itemView
                        ?.findViewById<RecyclerView>(R.id.rv_grid)
                        ?.let {
                            if (payload.smoothScroll) {
                                it.smoothScrollToPosition(payload.position)
                            } else {
                                it.scrollToPosition(payload.position)
                            }
                        }
                }
            }
        }
    }

    /**
     * These are the payload types rebindView understands. Because the class is sealed, the four
     * below are its only subtypes. An insert without a position appends, and smoothScroll defaults
     * to true.
     */
    sealed class RvGridPayload {

        class ItemDataUpdatePayload(val data: UniversalRvData, val position: Int? = null) : RvGridPayload()

        class ItemChangePayload(val position: Int, val payload: Any? = null) : RvGridPayload()

        class ItemRemovePayload(val position: Int) : RvGridPayload()

        class ScrollPayload(val position: Int, val smoothScroll: Boolean = true) : RvGridPayload()
    }
}
