package com.zomato.ui.android.mvvm.data

import android.os.Parcelable
import com.zomato.android.zcommons.recyclerview.DiffableItem
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.android.mvvm.data.helpers.ItemBoundaryListener

/**
 * Any data for a recyclerview will have to be nested inside this holder
 */
open class RvDataHolder<ITEM : RecyclerItem>(
    dataList: List<ITEM>?,
    private val dataType: Int
) : DiffableItem {

    /**
     * RvDataHolder does not override hashCode, so two holders with the same list get different ids
     * unless a subclass overrides it.
     */
    override val id: String
        get() = this.hashCode().toString()

    override fun getType(): Int {
        return dataType
    }

    override val content: String
        get() = ""

    // saved state parcelable of the recyclerview, read and written by the view model
    var savedState: Parcelable? = null

    /**
     * A null list becomes an empty list, so dataList is never null.
     */
    var dataList: List<ITEM> = dataList ?: ArrayList()

    // number of spans, 1 for a linear list
    var spanCount: Int = 1

    init {
        spanCount = 1
        setSpanCountAndUpdate(1)
    }

    /**
     * Flags the first spanCount items as first and the last spanCount items as last. With 5 items
     * and span 2, indices 0 and 1 are first and 3 and 4 are last. With 1 item and span 2, index 0
     * is both. Flags are only set to true here.
     */
    fun setSpanCountAndUpdate(spanCount: Int) {
        this.spanCount = spanCount
        if (ListUtils.isEmpty(dataList)) return
        // Only the first element's type is checked; the later safe casts skip items that are not
        // listeners.
        if (dataList[0] !is ItemBoundaryListener) return
        val size = dataList.size
        val firstExistingDataItem: ItemBoundaryListener? =
            dataList.map { it as? ItemBoundaryListener }.firstOrNull()
        for (i in 0 until minOf(this.spanCount, size)) {
            (dataList[i] as? ItemBoundaryListener)?.setFirstItemData(true)
        }
        for (i in (size - 1) downTo 0) {
            if (i < (size - this.spanCount)) {
                break
            }
            (dataList[i] as? ItemBoundaryListener)?.setLastItemData(true)
        }
    }
}
