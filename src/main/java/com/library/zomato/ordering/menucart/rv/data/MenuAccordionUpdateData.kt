/*
 * Describes one accordion change in a menu list: its position, its new AccordionState, and an
 * optional replacement item, item list and count.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class MenuAccordionUpdateData(
    val position: Int,
    val state: AccordionState,
    val updateItemData: UniversalRvData? = null,
    val dataList: List<UniversalRvData>? = null,
    val count: Int? = null
) : Serializable {
    /**
     * Prints all five constructor fields, as the data-class default would.
     */
    override fun toString(): String {
        return "MenuAccordionUpdateData(position=$position, state=$state, updateItemData=$updateItemData, dataList=$dataList, count=$count)"
    }
}
