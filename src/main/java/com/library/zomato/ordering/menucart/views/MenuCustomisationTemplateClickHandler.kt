/*
 * Keeps a template customisation group to one selected item, like the image handler. onAddClicked
 * finds the group's rows through the fragment, then deselects and tracks the last other selected
 * item. It then selects and tracks the added one. onRemoveClicked records the removed item in the
 * view model's templateGroupSelections map.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder

class MenuCustomisationTemplateClickHandler(
    private val fragment: MenuCustomizationFragment
) : CustomisationGroupViewHolder.CustomisationGroupCommunicator {

    override fun onAddClicked(data: MenuCustomisationGroupTemplate1Data) {
        // With no list found, no other item is deselected, but the added item is still selected
        // and tracked.
        val selectedIndex = fragment.findHorizontalListPosition(data)

        val selectedItems = selectedIndex?.second
            ?.filterIsInstance<MenuCustomisationGroupTemplate1Data>()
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

    override fun onRemoveClicked(data: MenuCustomisationGroupTemplate1Data) {

        // check if already used
        fragment.getViewModel7()?.templateGroupSelections?.put(data, true)?.let {
            return
        }

        // rebuild the map for the whole group
        fragment.getViewModel7()?.templateGroupSelections = hashMapOf()
        fragment.findHorizontalListPosition(data)?.second
            ?.filterIsInstance<MenuCustomisationGroupTemplate1Data>()
            ?.forEach { menuCustomisationGroupTemplate1Data ->
                fragment.getViewModel7()?.templateGroupSelections?.put(menuCustomisationGroupTemplate1Data, false)
            }

        // update current state
        fragment.getViewModel7()?.templateGroupSelections?.put(data, true)
    }
}
