/*
 * Feeds a second range bar's index changes into the fragment. Each move is written to
 * lastStartValue or lastEndValue before updateAppliedFilterKeys runs with this listener's items,
 * so the update sees the new index.
 */
package com.library.zomato.ordering.searchv14.filterv14

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.android.rangebar.ZVerticalRangeBar

class FilterRangeBarSecondaryListener(val fragment: FilterV14Fragment, val filterItems: List<FilterObject.FilterItem>) : ZVerticalRangeBar.OnRangeChangeListener {
	override fun onStartIndexChanged(position: Int) {
		fragment.lastStartValue = position
		FilterV14Fragment.updateAppliedFilterKeys(fragment, filterItems)
	}

	override fun onEndIndexChanged(position: Int) {
		fragment.lastEndValue = position
		FilterV14Fragment.updateAppliedFilterKeys(fragment, filterItems)
	}
}
