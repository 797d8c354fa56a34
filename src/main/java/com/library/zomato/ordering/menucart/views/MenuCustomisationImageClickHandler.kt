/*
 * Keeps an image-style customisation group to one selected item. On selection it finds the group's
 * horizontal list through the fragment, then deselects and tracks the last other selected item.
 * After that it selects and tracks the tapped one. On deselection it keeps the view model's
 * imageGroupSelections map, which is filled for the whole group on first use.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder2

class MenuCustomisationImageClickHandler(
    private val fragment: MenuCustomizationFragment
) : CustomisationGroupViewHolder2.CustomisationCommunicator {

    override fun onGroupSelected(data: MenuCustomisationGroupTemplateWithImage1Data) {
        // The pair's second member holds the group's rows; a null result skips the deselect step,
        // but the tapped item is still selected.
        val selectedIndex = fragment.findHorizontalListPosition(data)

        val selectedItems = selectedIndex?.second
            ?.filterIsInstance<MenuCustomisationGroupTemplateWithImage1Data>()
            ?.filter { it.zMenuItem.isSelected && it.zMenuItem.id != data.zMenuItem.id }
            ?.map { it.zMenuItem }

        // deselect the last other selected item of the group before selecting this one
        selectedItems?.lastOrNull()?.let {
            fragment.getViewModel7()?.deselectItem(it)
            fragment.trackItemCustomisation(it, data.group, false, true)
        }

        fragment.getViewModel7()?.dismissed = true
        fragment.getViewModel7()?.selectItem(data.zMenuItem)

        fragment.trackItemCustomisation(data.zMenuItem, data.group, true, true)
        fragment.getViewModel7()?.trackGroupSelections()
    }

    override fun onGroupDeselected(data: MenuCustomisationGroupTemplateWithImage1Data) {

        // check if already used
        fragment.getViewModel7()?.imageGroupSelections?.put(data, true)?.let {
            return
        }

        // rebuild the map for the whole group
        fragment.getViewModel7()?.imageGroupSelections = hashMapOf()
        fragment.findHorizontalListPosition(data)?.second
            ?.filterIsInstance<MenuCustomisationGroupTemplateWithImage1Data>()
            ?.forEach { menuCustomisationGroupTemplateWithImage1Data ->
                fragment.getViewModel7()?.imageGroupSelections?.put(menuCustomisationGroupTemplateWithImage1Data, false)
            }

        // update current state
        fragment.getViewModel7()?.imageGroupSelections?.put(data, true)
    }
}
