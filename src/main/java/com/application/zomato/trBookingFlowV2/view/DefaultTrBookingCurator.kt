/*
 * Turns raw booking page data into list snippets and flags existing list items to start their
 * shimmer by id. curateSnippets sends the list through SearchSnippetCurator with only the index
 * callback set. It marks each V2ImageTextSnippetType79Data result to drop its state list animator,
 * then returns the type, the last reported index and the snippets. applyShimmerToItems scans an
 * adapter list, sets startShimmer on matching items not already shimmering, and returns position
 * and item pairs for the caller to update.
 */
package com.application.zomato.trBookingFlowV2.view

import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.HasSpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import kotlin.jvm.internal.Ref

class DefaultTrBookingCurator : TrBookingCurator {

    override fun curateSnippets(type: String, list: List<*>?): Pair<Pair<String, Int>, List<UniversalRvData>> {
        // Starts at -1, so if the curator never invokes the callback the returned index is -1.
        val latestIndex = Ref.IntRef().apply { element = -1 }

        // The callback records the latest index reported while curating
        val finalSnippets = SearchSnippetCurator.curateSnippets(
            list,
            null,
            false,
            null,
            null,
            null,
            null,
            { latestIndex.element = it },
            null
        )

        // Items are changed in place, so finalSnippets itself carries the flag when returned.
        finalSnippets.map {
            if (it is V2ImageTextSnippetType79Data) {
                it.shouldRemoveStateListAnimator = true
            }
        }
        // The infix to groups from the left, so type "x" with index 3 gives (("x", 3), snippets).
        return type to latestIndex.element to finalSnippets
    }

    override fun applyShimmerToItems(list: ArrayList<*>?, ids: Set<String?>?): ArrayList<Pair<Int, Any>> {
        val listToBeUpdated = arrayListOf<Pair<Int, Any>>()

        // A null list gives an empty result, and null ids match nothing because null == true is
        // false.
        if (list == null) return listToBeUpdated
        // Every element is cast to UniversalRvData, so any other element type throws
        // ClassCastException.
        list.forEachIndexed { index, item ->

            item as UniversalRvData

            when (item) {
                is HorizontalRvData -> {

                    // Inner items of a horizontal list can be any snippet type, so each one is
                    // checked before its shimmer is started
                    if (ids?.contains(item.id) == true) {
                        // Only inner items flagged by this call go into a new row at the same
                        // index, keeping the radii. For example, a row of three where one already
                        // shimmers yields a row of two.
                        val newShimmerItemsList = ArrayList<UniversalRvData>()
                        item.horizontalListItems?.forEach { innerItem ->
                            if (innerItem is Identifiable && innerItem is HasSpanLayoutConfig && innerItem.startShimmer != true) {
                                innerItem.startShimmer = true
                                newShimmerItemsList.add(innerItem)
                            }
                        }
                        // A matching row whose inner items all already shimmer adds no entry.
                        if (newShimmerItemsList.isNotEmpty()) {
                            listToBeUpdated.add(
                                index to HorizontalRvData(
                                    newShimmerItemsList,
                                    topRadius = item.topRadius,
                                    bottomRadius = item.bottomRadius
                                )
                            )
                        }
                    }
                }

                else -> {

                    // Other snippets may not be Identifiable, so the type is checked before reading the id
                    if (item is Identifiable &&
                        ids?.contains(item.id) == true
                        && item is HasSpanLayoutConfig
                        && item.startShimmer != true
                    ) {
                        // != true treats null and false alike, and already shimmering items are
                        // skipped, so repeating a call with the same ids returns nothing new.
                        item.startShimmer = true
                        listToBeUpdated.add(index to item)
                    }


                }
            }
        }

        // Entries follow list order, so positions ascend.
        return listToBeUpdated
    }

}
