/*
 * Turns check changes in a single-choice customisation group into selection events. The index of
 * the changed option picks an item, which is wrapped with the group, currency and suffix flag,
 * then reported as checked or unchecked.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection
import com.zomato.sushilib.molecules.inputfields.CheckableGroup
import com.zomato.ui.android.buttonSet.ItemSelectionListener

class ChooseOneCheckListener (
    private val items: ArrayList<ZMenuItem>,
    val customisationData: ChooseOneCustomisationData,
   private val selectionListener: ItemSelectionListener<CustomisationSelection>?
): CheckableGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: CheckableGroup, index: Int, isChecked: Boolean) {
        // The list must match the group's option order one to one; an index past the end of items
        // throws IndexOutOfBoundsException.
        val item = items[index]
        // The last argument is item.isSelected as it stands when the event fires, not the
        // isChecked value passed in.
        val customizationSelection = CustomisationSelection(item, customisationData.zMenuGroup,customisationData.currency,customisationData.isCurrencySuffix,item.isSelected)
        if (isChecked) {
            selectionListener?.onItemChecked(customizationSelection)
        } else {
            selectionListener?.onItemUnchecked(customizationSelection)
        }
    }
}
