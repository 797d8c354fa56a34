/*
 * Acts on one EditionDashboardFragment according to the type fixed at construction. Type 0 reads
 * the value as a Boolean for the month and card switches, and any other type reads it as new list
 * items for the adapter's tail.
 */
package com.zomato.library.editiontsp.dashboard.views

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EditionDashboardListObserver(private val fragment: EditionDashboardFragment, private val type: Int) : Observer<Any?> {
    companion object {
        private const val TYPE_DASHBOARD_DATA = 0
    }

    override fun onChanged(value: Any?) {
        when (type) {
            TYPE_DASHBOARD_DATA -> {
                fragment.apply {
                    // This is a non-null cast, so a null or non-Boolean value throws here.
                    val areSwitchesDisabled = value as Boolean
                    setSwitchesDisabled(
                        disableMonthSwitch = !areSwitchesDisabled,
                        disableCardSwitch = !areSwitchesDisabled
                    )
                }
            }

            else -> {
                fragment.apply {
                    val items = value as List<Any>?
                    items?.let {
                        // Removes every item from the selected index to the end before appending.
                        // For example, with 10 items and index 3 it removes 7 and keeps positions
                        // 0 to 2. With no selection nothing is removed.
                        viewModel.selectedIndex?.let { monthIndex ->
                            adapter.removeRange(monthIndex, adapter.itemCount - monthIndex)
                        }

                        adapter.appendAll(it as List<UniversalRvData>)
                    }
                }
            }
        }
    }
}
