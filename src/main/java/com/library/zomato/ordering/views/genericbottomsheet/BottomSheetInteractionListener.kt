/*
 * Callback contract a generic bottom sheet host implements to hear of changed extras, clicked
 * actions and the sheet expanding or collapsing.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

interface BottomSheetInteractionListener {
    fun onExtrasUpdated(extras: LinkedHashMap<*, *>?)
    fun onActionClick(actionItem: ActionItemData)
    fun onSheetStateChanged(isExpanded: Boolean, sheetData: GenericBottomSheetData?)
}
