/*
 * Keeps a filter item's applied flag matched to its compound button and reports each toggle to the
 * owning filter view holder's communicator, if one is set.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.CompoundButton
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

internal class FilterCheckedListener2(
    private val filterItem: FilterObject.FilterItem,
    private val owner: MenuFilterViewHolder,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        filterItem.isApplied = isChecked
        // Padding is recomputed from the row position after every toggle, using an extension
        // reached through the MenuFilterViewHolder companion.
        with(MenuFilterViewHolder) { buttonView.applyButtonPadding(position) }
        owner.communicator?.onFilterChanged(filterItem)
    }
}
