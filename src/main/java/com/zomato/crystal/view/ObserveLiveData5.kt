/*
 * Finds the first timeline item of type V2ImageTextSnippetType79Data whose id equals the pair's
 * string. It then tells the adapter that this row changed, passing a TextWithGradientData payload
 * built from the new state's title, gradient colours and id.
 */
package com.zomato.crystal.view

import com.zomato.crystal.data.TimelineStatesData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.utils.rv.viewrenderer.TextWithGradientData

class ObserveLiveData5(private val fragment: CrystalFragmentV2) : (Pair<TimelineStatesData, String>) -> Unit {
    override fun invoke(pair: Pair<TimelineStatesData, String>) {
        val adapter = fragment.timelineAdapter
        val index = adapter?.items?.indexOfFirst {
            it is V2ImageTextSnippetType79Data && it.id == pair.second
        }
        // The index is null when there is no adapter and -1 when no item matches; in both cases
        // the list is left as it is.
        if (index == null || index == -1) {
            return
        }
        // Because a payload is given, the view holder's bind call receives this data in its
        // payload list.
        fragment.timelineAdapter?.also { adapter ->
            adapter.notifyItemChanged(
                index,
                TextWithGradientData(
                    pair.first.stateData?.titleData,
                    pair.first.stateData?.gradientColorData,
                    pair.first.id ?: "",
                ),
            )
        }
    }
}
