/*
 * Feeds the range bar's index changes into the filter fragment. Each start or end move stores the
 * new index in the fragment's pending field first, then calls updateDefaultFilterKeys with this
 * listener's items, so the update sees the new index.
 */
package com.library.zomato.ordering.searchv14.filterv14

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.android.rangebar.ZVerticalRangeBar

class FilterRangeBarListener(val fragment: FilterV14Fragment, val filterItems: List<FilterObject.FilterItem>) : ZVerticalRangeBar.OnRangeChangeListener {
	override fun onStartIndexChanged(position: Int) {
		fragment.pendingStartIndex = position
		FilterV14Fragment.updateDefaultFilterKeys(fragment, filterItems)
	}

	override fun onEndIndexChanged(position: Int) {
		fragment.pendingEndIndex = position
		FilterV14Fragment.updateDefaultFilterKeys(fragment, filterItems)
	}
}
