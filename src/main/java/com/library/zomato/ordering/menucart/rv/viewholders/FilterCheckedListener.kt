/*
 * Marks a filter item as applied or not when its button is toggled, updates that button's padding
 * for its position, and tells the owning holder's communicator which filter changed.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.CompoundButton
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

class FilterCheckedListener(
    private val filterItem: FilterObject.FilterItem,
    private val owner: MenuFilterViewHolder,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton, checked: Boolean) {
        filterItem.apply {
            isApplied = checked
            // `applyButtonPadding` is an extension declared in the companion of
            // MenuFilterViewHolder; `with` puts it in scope so it can be called on the view.
            with(MenuFilterViewHolder) { view.applyButtonPadding(position) }
            owner.communicator?.onFilterChanged(filterItem)
        }
    }
}
