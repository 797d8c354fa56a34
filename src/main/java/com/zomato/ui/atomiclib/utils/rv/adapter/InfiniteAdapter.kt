/*
 * Shows a short list as a long loop: while there are items it reports 500 rows and maps each
 * position onto the real list with modulo, so row 7 with 3 items shows item 1. The position-taking
 * overrides wrap the same way before delegating, except that inserts at exactly the data size stay
 * appends.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class InfiniteAdapter(list: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>) :
    UniversalAdapter(list) {

    companion object {
        const val INFINITE_LIST_DEFAULT_SIZE = 250
        const val INFINITE_LIST_DATA_SIZE = 500
    }
    override fun insertItems(position: Int, list: List<UniversalRvData>) {
        // A position equal to the data size stays an append; any other position wraps, so with 4
        // items position 9 inserts at 1.
        super.insertItems(if (position == getDataSize()) position else position % getDataSize(), list)
    }

    override fun getItem(position: Int): UniversalRvData? {
        return super.getItem(position % getDataSize())
    }

    override fun getItemAt(position: Int): UniversalRvData {
        return super.getItemAt(position % getDataSize())
    }

    override fun removeAt(position: Int) {
        super.removeAt(position % getDataSize())
    }

    override fun removeRange(position: Int, count: Int) {
        super.removeRange(position % getDataSize(), count)
    }

    override fun setItem(
        position: Int,
        data: UniversalRvData,
    ) {
        super.setItem(position % getDataSize(), data)
    }

    public override fun getExtraItemCount(): Int {
        // An empty list counts as size 1 so the modulo below never divides by zero.
        val size = getDataSize().let { if (it == 0) 1 else it }
        val initialCount = size / 2 + INFINITE_LIST_DEFAULT_SIZE
        // Rounds down to a multiple of the size so the offset lands on item 0: with 7 items,
        // 7/2+250 = 253, and 253 - 253%7 = 252 = 36*7.
        return (initialCount - (initialCount % size))
    }

    fun getDataSize(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val pos = position % getDataSize()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(holder, position % getDataSize(), payloads)
    }

    override fun addItem(position: Int, data: UniversalRvData) {
        super.addItem(if (position == getDataSize()) position else position % getDataSize(), data)
    }

    /**
     * Fixed while there is data and zero while the list is empty. Positions up to 499 wrap onto the real items.
     */
    override fun getItemCount(): Int {
        return if (getDataSize() == 0) 0 else INFINITE_LIST_DATA_SIZE
    }
}
