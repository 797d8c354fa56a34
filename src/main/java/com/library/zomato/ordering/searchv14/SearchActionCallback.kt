package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callbacks for an applied search filter and for a selected action item.
 */
interface SearchActionCallback {
    fun onSearchFilterApplied(source: String?, query : List<ActionItemData>?, refreshUrl : String?)
    /** The form the generic suggestion's click (ClickDispatchListener) calls; same as onSearchFilterApplied. */
    fun searchFilterApplied(source: String?, query: List<ActionItemData>?, refreshUrl: String?) =
        onSearchFilterApplied(source, query, refreshUrl)
    fun onActionItemSelected(actionItem : ActionItemData?)
}
