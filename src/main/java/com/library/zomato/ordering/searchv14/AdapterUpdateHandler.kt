/*
 * Removes the given item and its separators from the fragment's adapter, doing nothing while the
 * adapter is null.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.rv.data.RemoveItemFromAdapterData

internal class AdapterUpdateHandler(private val fragment: AutoSuggestionV14Fragment) : Function1<RemoveItemFromAdapterData, Unit> {
    override fun invoke(it: RemoveItemFromAdapterData) {
        fragment.adapter?.removeItemWithSeparators(it)
    }
}
