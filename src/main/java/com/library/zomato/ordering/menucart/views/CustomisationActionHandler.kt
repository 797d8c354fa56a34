package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationGroupViewHolder.MenuCustomizationCommunicator
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithImageV2Data

class CustomisationActionHandler(val fragment: MenuCustomizationFragment) :
    MenuCustomizationCommunicator {

    /**
     * The put records data as true and also checks it. Any earlier entry, true or false, ends the
     * call. With no view model, every call here does nothing.
     */
    override fun onCustomizationClicked(data: MenuCustomizationGroupTemplateWithImageV2Data) {
        // Nothing to do if this item was already recorded
        if (fragment.getViewModel7()
                ?.imageV2GroupSelections
                ?.put(data, true) != null
        ) return
        // The new map drops entries from other lists. Only this horizontal list's items remain,
        // with the clicked one true.
        fragment.getViewModel7()?.imageV2GroupSelections = HashMap()
        val res = fragment.findHorizontalListPosition(data)
        res?.second?.forEach {
            if (it is MenuCustomizationGroupTemplateWithImageV2Data) {
                fragment.getViewModel7()
                    ?.imageV2GroupSelections
                    ?.put(it, false)
            }
        }
        fragment.getViewModel7()
            ?.imageV2GroupSelections
            ?.put(data, true)
    }

    override fun onCustomizationViewed(data: MenuCustomizationGroupTemplateWithImageV2Data) {

        // The existing selected item on that horizontal rv in the same group should get deselected.
        // so for that to happen we would need to find the same horizontal group
        // Then find the existing selected item in that rv and deselect it. Select the clicked one.

        val res = fragment.findHorizontalListPosition(data)
        // Items whose zMenuItem is null are dropped, and the clicked item is excluded by id. If
        // several are selected, only the last is deselected.
        val selectedItem = res?.second?.mapNotNull {
            (it as? MenuCustomizationGroupTemplateWithImageV2Data)?.zMenuItem
        }?.filter {
            it.isSelected == true && it.id != data.zMenuItem?.id
        }?.lastOrNull()

        // Deselecting and tracking the old item come before selecting the new one.
        if (selectedItem != null) {
            fragment.getViewModel7()?.deselectItem(selectedItem)
            fragment.trackItemCustomisation(selectedItem, data.group, false, true)

        }
        fragment.getViewModel7()?.dismissed = true
        fragment.getViewModel7()?.selectItem(data.zMenuItem)
        fragment.trackItemCustomisation(data.zMenuItem, data.group, true, true)
        fragment.getViewModel7()?.trackGroupSelections()
    }
}
