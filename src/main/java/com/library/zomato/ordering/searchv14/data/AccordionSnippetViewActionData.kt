/*
 * Carries an expand or collapse change of an expandable snippet to a list adapter. emitOnChannel
 * takes the snippet's expanded flag and curated child list at call time and sends them on a
 * channel from the main dispatcher. handleActionDataForAdapter applies such a value to a
 * UniversalAdapter. On expand, it inserts the children directly after the parent. On collapse, it
 * removes the parent's children from the list.
 */
package com.library.zomato.ordering.searchv14.data

import com.zomato.ui.lib.data.interfaces.ExpandableSnippets
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AccordionSnippetViewActionData(val parentData: ExpandableSnippets?,
                                     val addItems: Boolean,
                                     val removeItems: Boolean,
                                     val items: List<UniversalRvData>?) {
    companion object {
        fun emitOnChannel(expandableSnippet: ExpandableSnippets?, scope: CoroutineScope, exposedChannel: Channel<AccordionSnippetViewActionData>) {
            // A null snippet sends nothing; otherwise exactly one of addItems and removeItems is
            // true.
            expandableSnippet?.let {
                val accordionActionData = AccordionSnippetViewActionData(parentData = it,
                                                                         addItems = it.expanded,
                                                                         removeItems = !it.expanded,
                                                                         items = it.curatedExpandedSnippets)
                // Any exception from the send goes to this empty handler, so that update is
                // dropped without crashing.
                scope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> // nothing much to do
                }) {
                    exposedChannel.send(accordionActionData)
                }
            }
        }

        fun handleActionDataForAdapter(data: AccordionSnippetViewActionData, adapter: UniversalAdapter) {
            val adapterItems = adapter.items
            if (data.addItems) {
                // The parent is found by equality, not identity. If it is missing or the item list
                // is null, nothing is inserted.
                val fetchedParentPosition = adapterItems.indexOfFirst {
                    it is ExpandableSnippets && it == data.parentData
                }

                if (fetchedParentPosition != -1 && data.items != null) {
                    adapter.insertItems(fetchedParentPosition+1, data.items)
                }
            } else if (data.removeItems) {
                // Collapse reads curatedExpandedSnippets from the parent found in the adapter, not
                // data.items.
                val fetchedParent = adapterItems.firstOrNull { it is ExpandableSnippets && it == data.parentData }
                if (fetchedParent !is ExpandableSnippets)
                    return
                fetchedParent.curatedExpandedSnippets?.let {
                    // The hash set gives constant-time membership tests. The parent itself is
                    // never counted, even if it appears in its own child list.
                    val itemsToRemove = it.toHashSet()
                    var minIdx = -1
                    var maxIdx = -1
                    // Only the first and last matching positions are kept. The removal therefore
                    // expects the children to sit next to each other; for example, children at
                    // indices 4 to 6 give removeRange(4, 3).
                    adapterItems.forEachIndexed { index, item ->
                        if (item != fetchedParent && itemsToRemove.contains(item)) {
                            if (minIdx == -1)     minIdx = index
                            maxIdx = index
                        }
                    }

                    // If no child is found in the list, minIdx stays -1 and nothing is removed.
                    if (minIdx != -1) adapter.removeRange(minIdx, maxIdx - minIdx + 1)
                }
            }
        }
    }
}
