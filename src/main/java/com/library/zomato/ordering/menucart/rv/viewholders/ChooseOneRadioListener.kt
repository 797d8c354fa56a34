/*
 * Turns check changes from a ZCheckableStripRadioGroupV2 into CustomisationSelection events: the
 * reported index picks an entry of items, which is wrapped with the group's currency settings and
 * sent to the listener as checked or unchecked.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationV2Data
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection
import com.zomato.ui.android.buttonSet.ItemSelectionListener
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroupV2

class ChooseOneRadioListener(
        private val items: ArrayList<ZMenuItem>,
        private val customisationData: ChooseOneCustomisationV2Data,
        private val selectionListener: ItemSelectionListener<CustomisationSelection>?
) : ZCheckableStripRadioGroupV2.OnCheckedChangeListener {
    override fun onCheckedChanged(checkableStrip: ZCheckableStripRadioGroupV2, index: Int, isChecked: Boolean) {
        // The callback index is used directly as a position in items, so strips and list entries
        // must share one order; an index past the end throws.
        val item = items[index]
        // The last argument is the item's own selected flag as read at callback time, which is
        // separate from isChecked.
        val data = CustomisationSelection(
                item,
                customisationData.zMenuGroup,
                customisationData.currency,
                customisationData.isCurrencySuffix ,
                item.getIsSelected()
        )
        if (isChecked) {
            // With a null selectionListener both branches do nothing.
            selectionListener?.onItemChecked(data)
        } else {
            selectionListener?.onItemUnchecked(data)
        }
    }
}
