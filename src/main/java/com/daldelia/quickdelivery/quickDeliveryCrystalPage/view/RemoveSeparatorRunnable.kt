/*
 * When run, removes one snippet from the bottom sheet list and takes a separator directly after it
 * along too. If the snippet is no longer in the list, nothing changes.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class RemoveSeparatorRunnable(private val bottomSheetFragment: CrystalBottomSheetFragmentV2, private val snippetData: UniversalRvData) : Runnable {
    override fun run() {
        bottomSheetFragment.adapter?.items?.let { items ->
            val indexOfItem = items.indexOf(snippetData)
            if (indexOfItem > -1) {
                // Remove the following separator together with the item
                if ((indexOfItem + 1 < items.size) && (bottomSheetFragment.adapter?.getItem(indexOfItem + 1) is SnippetConfigSeparatorType)) {
                    bottomSheetFragment.adapter?.removeRange(indexOfItem, 2)
                } else {
                    bottomSheetFragment.adapter?.removeAt(indexOfItem)
                }
            }
        }
    }
}
