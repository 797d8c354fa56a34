/*
 * Applies the rating slider's chosen tick as a filter. Each tick change sets the fragment's
 * lastFilterItem and header text. It then swaps the slider's keys in the state manager's applied
 * keys and notifies its listeners.
 */
package com.library.zomato.ordering.searchv14.filterv14

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.android.rangebar.ZVerticalRangeBar

class RangeBarValueListener(
    private val items: List<FilterItem>,
    private val fragment: FilterV14Fragment,
    private val previousKey: String
) : ZVerticalRangeBar.RangeValueListener {

    override fun onRangeValueChanged(tick: Int) {
        // Range positions are one ahead of the item indices; null when out of range
        val currentFilterItem = CommonExtensions.getOrNull(tick - 1, items)

        // Update fragment's lastFilterItem
        fragment.lastFilterItem = currentFilterItem
        // The header shows the item's text followed by " +", or just " +" when the tick has no
        // item.
        fragment.rangeBarHeaderTitle?.text = (currentFilterItem?.textData?.text ?: "") + " +"
        currentFilterItem?.key?.let { newKey ->
            with(fragment) {
                stateManager?.apply {
                    val newFilterKeys = hashSetOf<String>().apply {
                        previousKey.let { add(it) }
                        add(newKey)
                    }

                    // Earlier slider keys are removed first, so only previousKey and the new key
                    // stay applied. A tick without an item leaves the keys unchanged.
                    appliedKeys.removeAll(ratingSliderKeys)
                    ratingSliderKeys.clear()
                    ratingSliderKeys.addAll(newFilterKeys)
                    appliedKeys.addAll(newFilterKeys)
                    notifyListenerSelectionChanged()
                }
            }
        }
    }
}
