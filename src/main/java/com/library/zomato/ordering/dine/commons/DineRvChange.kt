/*
 * Describes one list edit as a closed set of cases, so a `when` over it can cover every kind
 * without an else branch.
 */
package com.library.zomato.ordering.dine.commons

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

sealed class DineRvChange {
    class ListChanged(val position: Int, val itemList: List<UniversalRvData>) : DineRvChange()
    class ItemAdded(val position: Int, val item: UniversalRvData) : DineRvChange()
    class ItemRemoved(val position: Int) : DineRvChange()
    class ItemMoved(val fromPosition: Int, val toPosition: Int) : DineRvChange()
    class ItemChanged(val position: Int, val item: UniversalRvData) : DineRvChange()
    /**
     * Carries only a position and an untyped payload, with no replacement item.
     */
    class PayloadChanged(val position: Int, val payload: Any) : DineRvChange()
}
