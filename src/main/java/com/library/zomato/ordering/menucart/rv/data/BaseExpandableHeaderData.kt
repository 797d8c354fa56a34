/*
 * Sets the contract for expandable section headers: identity and texts, expansion and favourite
 * state, styling, and a count shown beside the title. The count is the sum of countMap's values.
 * getCountText and getNoOfItemsText turn a count into text, and both give an empty string for
 * zero.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

interface BaseExpandableHeaderData {

    val id: String

    val title: String?

    val subtitle: TextData?

    val subtitle2: TextData?

    val linkSubtitle: TextData?

    var isTracked: Boolean

    val countMap: Map<String, Int>

    /**
     * Example: {a=2, b=3} gives "5", and an empty map gives "".
     */
    fun getCountText(): String? = getCount(countMap).let { count ->
        if (count == 0) "" else count.toString()
    }

    var name: String?

    var expanded: Boolean

    var itemCount: Int?

    var isFavorite: Boolean?

    val shouldShowExpandIcon: Boolean

    val categoryAdId: String?

    val sectionHeaderColorConfig: SectionHeaderColorConfig?

    val titlePrefixIcon: IconData?

    val iconTintColor: Int?

    companion object {
        fun getCount(countMap: Map<String, Int>): Int {
            return countMap.values.sum()
        }

        fun getNoOfItemsText(noOfItems: Int): String {
            // Example: 4 gives " (4)", with a leading space for appending to a name.
            return if (noOfItems == 0) "" else " ($noOfItems)"
        }
    }
}
