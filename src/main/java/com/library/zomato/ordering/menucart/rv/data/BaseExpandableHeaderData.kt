package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

interface BaseExpandableHeaderData {

    fun getId(): String

    fun getTitle(): String?

    fun getSubtitle(): TextData?

    fun getSubtitle2(): TextData?

    fun getLinkSubtitle(): TextData?

    fun isTracked(): Boolean

    fun getCountMap(): Map<String, Int>

    /**
     * The count is the sum of all map values. For example, {a=2, b=3} gives "5". A total of zero
     * gives an empty string, so no count is shown.
     */
    fun getCountText(): String? = getCount(getCountMap()).let { count ->
        if (count == 0) "" else count.toString()
    }

    fun getName(): String

    fun setName(name: String)

    fun getExpanded(): Boolean

    fun setExpanded(expanded: Boolean)

    fun getItemCount(): Int?

    fun setItemCount(itemCount: Int?)

    fun isFavorite(): Boolean?

    fun setFavorite(favorite: Boolean?)

    fun setTracked(tracked: Boolean)

    fun getShouldShowExpandIcon(): Boolean

    fun getCategoryAdId(): String

    fun getSectionHeaderColorConfig(): SectionHeaderColorConfig?

    fun getTitlePrefixIcon(): IconData?

    fun getIconTintColor(): Int?

    companion object {
        fun getCount(countMap: Map<String, Int>): Int {
            return countMap.values.sum()
        }

        // For example, 4 gives " (4)" with a leading space. 0 gives "" so nothing is appended.
        fun getNoOfItemsText(noOfItems: Int): String {
            return if (noOfItems == 0) "" else " ($noOfItems)"
        }
    }
}
