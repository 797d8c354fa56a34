/*
 * One observer class serves several of the fragment's streams, and the id fixed at construction
 * decides how each value is applied. Case 0 refreshes the adapter items matching the payload. Case
 * 1 resolves a colour and paints four header containers with it. Any other id treats the value as
 * a Resource for the fragment to handle.
 */
package com.library.zomato.ordering.searchv14

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyMatchingItems
import com.zomato.ui.atomiclib.utils.resolveColorData

class SearchV14FragmentObserver(private val fragment: SearchV14Fragment, private val caseId: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // caseId selects which of the fragment's observed streams this instance handles
        when (caseId) {
            0 -> {
                // A null emission returns at once and leaves the adapter untouched; otherwise the
                // payload and an ItemUpdateChecker built on the fragment's view model go to
                // notifyMatchingItems.
                fragment.getAdapter().notifyMatchingItems(t ?: return, ItemUpdateChecker(fragment.getViewModel()))
            }
            1 -> {
                // When the fragment has no context, the colour falls back to sushi_white, so a
                // colour is still stored and applied.
                val colorData = t as ColorData?
                fragment.backgroundColor = fragment.context?.let { context ->
                    resolveColorData(context, colorData)
                } ?: ResourceHelper.getColor(R.color.sushi_white)
                // The stored backgroundColor is set on each container that currently exists; any
                // that are null are skipped.
                fragment.headerContainer?.setBackgroundColor(fragment.backgroundColor)
                fragment.toolbarContainer?.setBackgroundColor(fragment.backgroundColor)
                fragment.stickyHeaderContainer?.setBackgroundColor(fragment.backgroundColor)
                fragment.searchBarContainer?.setBackgroundColor(fragment.backgroundColor)
            }
            else -> {
                fragment.handleResource(t as Resource<*>)
            }
        }
    }
}
