/*
 * Decides which RecyclerView items act as sticky headers by matching each adapter item's exact
 * runtime class against stickyHeadTypes. A HorizontalListData item also needs its listType to
 * equal listTypeFilter, ignoring case. The header lookup walks back from a position to the nearest
 * such item, and the view check first maps a child view to its adapter position. Every check casts
 * the inherited adapter to BaseAdapter, so any other adapter type throws ClassCastException there.
 */
package com.zomato.ui.android.sticky

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import java.lang.reflect.Type

class TypeStickyHeader constructor(
    stickyHeadContainer: StickyHeadContainer?,
    val stickyHeadTypes: List<Type>,
    provider: StickyHeader.Provider?
) : StickyHeader(stickyHeadContainer, 0, provider, null) {
    var listTypeFilter: String? = null

    constructor(
        stickyHeadContainer: StickyHeadContainer,
        stickyHeadTypes: List<Type>,
        flag: Boolean
    ) : this(stickyHeadContainer, stickyHeadTypes, null as StickyHeader.Provider?) {
        this.flag = flag
    }

    constructor(
        stickyHeadContainer: StickyHeadContainer, listTypeFilter: String?,
        flag: Boolean, stickyHeadTypes: List<Type>? = null,
        listener: StickyHeader.Listener? = null
    ) : this(
        stickyHeadContainer,
        stickyHeadTypes ?: listOf(HorizontalRvData::class.java),
        null
    ) {
        this.listener = listener
        this.listTypeFilter = listTypeFilter
        this.flag = flag
    }

    override fun findStickyPositionBefore(position: Int): Int {
        // The loop includes position itself, so a sticky item is its own header, and -1 means no
        // sticky item at or above it.
        for (i in position downTo 0) {
            if (isStickyItem(i)) {
                return i
            }
        }
        return -1
    }

    override fun isStickyHeader(v: View?, parent: RecyclerView): Boolean {
        // A null view, or one with no adapter position, gives -1 and is never sticky.
        val pos = v?.let { parent.getChildAdapterPosition(it) } ?: -1
        if (pos == -1) {
            return false
        }
        return isStickyItem(pos)
    }

    fun isStickyItem(position: Int): Boolean {
        val item = (adapter as BaseAdapter<*>).getItem(position)
        val clazz = item?.javaClass
        // Matching uses class equality, so a subclass of a listed type does not match.
        return if (stickyHeadTypes.any { it == clazz }) {
            // discard items whose list type doesn't match the filter (ignoring case)
            if (item is HorizontalListData) {
                val listType = item.listType
                // If listTypeFilter is null, equals returns false, so no HorizontalListData item
                // is sticky.
                listType != null && listType.equals(listTypeFilter, ignoreCase = true)
            } else {
                true
            }
        } else {
            false
        }
    }
}
