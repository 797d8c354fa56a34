/*
 * Turns a check change in a strip group into a customisation selection event. The strip's id is
 * used as an index into the item list, and a selection is built from that item plus the group's
 * menu group, currency and suffix flag. The selection is then sent to the callback as checked or
 * unchecked.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationV2Data
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection
import com.zomato.ui.android.buttonSet.ValidatedCheckboxGroup
import com.zomato.ui.atomiclib.molecules.ZCheckableStripGroupV2
import java.util.ArrayList

class CheckableStripListener(
    val items: ArrayList<ZMenuItem>,
    val chooseManyData: ChooseManyCustomisationV2Data,
    val callback: ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection>?
    ) : ZCheckableStripGroupV2.OnCheckedChangeListener {

    override fun onCheckedChanged(group: ZCheckableStripGroupV2, selectedId: Int, checked: Boolean) {
        // selectedId is the checkableId assigned at bind time, so it must be a valid index into
        // items.
        val item = items[selectedId]
        val cs = CustomisationSelection(item, chooseManyData.zMenuGroup, chooseManyData.currency,
                chooseManyData.isCurrencySuffix, item.isSelected)
        when (checked) {
            true -> callback?.onItemChecked(cs)
            else -> callback?.onItemUnchecked(cs)
        }
    }
}
