/*
 * Keeps the adapter's rows in one mutable list and pairs each change to it with the matching
 * RecyclerView notify call, so the positions RecyclerView knows stay in step with the data. The
 * final helpers (append, appendAll, removeItem, updateItem) route through the open positional
 * methods, so an override there also changes those helpers. The positional edit methods return
 * without any change when a position is out of range. Attach, detach and recycle callbacks forward
 * to holders that implement the listener interfaces, and attach also fires impression tracking.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback

abstract class BaseItemAdapter<ITEM, VH : RecyclerView.ViewHolder>() : RecyclerView.Adapter<VH>() {
    /**
     * Changing this list without a matching notify call leaves RecyclerView's positions out of
     * step with the data.
     */
    val items: ArrayList<ITEM> = ArrayList()

    /** The items the adapter currently shows (the same list as [items]). */
    val currentList: List<ITEM> get() = items


    /**
     * Open functions
     */

    /**
     * Add item at position.
     */
    open fun addItem(position: Int, item: ITEM) {
        // The position may equal itemCount, which means append; with 3 items, 3 is accepted and 4
        // is dropped.
        if (position < 0 || position > itemCount) return

        if (position == itemCount) {
            items.add(item)
        } else {
            items.add(position, item)
        }
        notifyItemInserted(position)
    }

    open  fun removeAt(position: Int) {
        if (items.isEmpty() || position >= itemCount || position < 0) {
            return
        }
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    open  fun getItemAt(position: Int): ITEM {
        // No range check here, unlike getItem: an index outside 0 until size throws
        // IndexOutOfBoundsException.
        return items[position]
    }
    /**
     * Get Item at position
     */
    open  fun getItem(position: Int): ITEM? {
        // range check
        if (position < 0 || position >= itemCount) return null
        return items[position]
    }

    open  fun setItem(position: Int, item: ITEM) {
        if (position <= -1 || position >= itemCount) return
        items[position] = item
        notifyItemChanged(position)
    }

    open   fun insertItems(position: Int, list: List<ITEM>) {
        if (list.isEmpty()) return
        if (position < 0 || position > itemCount) return

        if (position == itemCount) {
            items.addAll(list)
        } else {
            items.addAll(position, list)
        }
        notifyItemRangeInserted(position, list.size)
    }

    open  fun removeRange(position: Int, count: Int) {
        // Rejects a range that runs past the end; with 5 items, position 3 and count 2 is
        // accepted, but count 3 is not.
        if (position <= -1 || count <= 0 || ((position + count) > items.size)) return
        val n = position + count
        // Removes at the same index count times because each removal shifts the later items down;
        // position 1 with count 2 removes the items first found at 1 and 2.
        for (i in position until n) items.removeAt(position)
        notifyItemRangeRemoved(position, count)
    }



    /**
     * Final Functions
     */

    fun appendAll(list: List<ITEM>) {
        insertItems(items.size, list)
    }

    companion object {
        /** The static form callers use: appends the non-null items; a null adapter or list does nothing. */
        @JvmStatic
        fun <ITEM> appendAll(adapter: BaseItemAdapter<ITEM, *>?, list: List<ITEM?>?) {
            list ?: return
            adapter?.appendAll(list.filterNotNull())
        }
    }

    /** The names the edition pages call: [setData] is [replaceItems], [addAll] is [appendAll]. */
    fun setData(list: List<ITEM>) = replaceItems(list)

    fun addAll(list: List<ITEM>) = appendAll(list)

    fun append(item: ITEM) {
        addItem(items.size, item)
    }

    fun removeItem(item: ITEM) {
        if (items.isEmpty()) {
            return
        }
        // indexOf compares with equals, so the first equal item is removed, which need not be the
        // same instance.
        val index = items.indexOf(item)
        if (index >= 0) {
            removeAt(index)
        }
    }

    fun clearItems() {
        if (items.isEmpty()) return
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * [ITEM] should implement [equals] to get the correct position
     */
    fun updateItem(item: ITEM) {
        if (items.isEmpty()) {
            return
        }
        val index = items.indexOf(item)
        if (index >= 0) {
            setItem(index, item)
        }
    }

    /** Re-binds the item at [position] with [payload] (a partial rebind through the renderer's rebindView). */
    fun updateItemAt(position: Int, payload: Any?) {
        notifyItemChanged(position, payload)
    }

    /**
     * Notifies dataset change
     */
    fun replaceItems(newItems: List<ITEM>) {
        // An empty list returns early and leaves the current items shown; only clearItems empties
        // the adapter.
        if (newItems.isEmpty()) {
            return
        }
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onViewAttachedToWindow(holder: VH) {
        // Guards against NO_POSITION and against positions past the current list end before
        // indexing.
        if (holder.adapterPosition >= items.size || holder.adapterPosition == RecyclerView.NO_POSITION) return
        val item = items[holder.adapterPosition]


        // This runs on every attach where shouldTrack is true, so a row that scrolls back into
        // view is tracked again.
        if (item is TrackableData && item.shouldTrack())
            item.trackImpression(holder.adapterPosition)

        if (holder is ActionListener) {
            holder.onShow()
        }
    }

    /**
     * Final, so subclasses cannot skip the onHide forwarding.
     */
    final override fun onViewDetachedFromWindow(holder: VH) {
        if (holder is ActionListener) holder.onHide()
    }

    override fun onViewRecycled(holder: VH) {
        if (holder is ViewHolderCallback) holder.bindViewHolder(holder)
    }
}
