/*
 * Reacts to actions in the customisation list of a MenuCustomizationFragment. Expanding a section
 * marks it open in place, asks the view model's curator for the group's items, and inserts a
 * separator plus those items just after the section. Resetting a menu group deselects its chosen
 * items in the repository, then refreshes the selected item and recomputes totals.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionDataExpandCollapsePayload
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.toPixels

class MenuCustomisationSectionListener(private val fragment : MenuCustomizationFragment) : CustomisationViewHolder.CustomisationActionListener {
    override fun onSectionAction(sectionData: MenuCustomisationSectionData) {
        // We have the section, we also have the Group
        val menuGroup = sectionData?.menuGroup ?: return

        // find the data
        var pos = fragment.adapter.items.indexOfFirst { it is MenuCustomisationSectionData && it.menuGroup?.id == menuGroup.id }

        if(pos != -1) {
            val currSection = getItemAt(pos, fragment.adapter.items) as? MenuCustomisationSectionData ?: return
            currSection.isCollapsed = false
            currSection.menuGroup?.isExpanded = true
            // Squaring the bottom corners lets the section join the rows inserted below it; the
            // first inserted row gets the 16 dp rounding instead.
            currSection.bottomRadius = 0f

            fragment.adapter.notifyItemChanged(pos, MenuCustomisationSectionDataExpandCollapsePayload(true))

            val newMenuGroupItems = fragment.getViewModel7()?.run {
                val menuItem = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(
                    repo = repository,
                    id = currSection.parentItemId ?: ""
                ) ?: return@run null
                // Curation needs the parent menu item, so a missing one yields null and skips the
                // insert; the grouping index defaults to 0.
                getCurator().curateDataForMenuGroup(menuGroup, repository, currSection.groupingIndex ?: 0, menuItem, menuItem)?.filterNotNull()
            }

            (newMenuGroupItems?.firstOrNull() as? RadiusHolder)?.bottomRadius = 16.toPixels().toFloat()
            val separator = fragment.getViewModel7()?.let { MenuCustomisationViewModel.createSectionSeparator(currSection) }

            // The separator goes at pos+1 and the items from pos+2, e.g. a section at 3 puts the
            // separator at 4 and items from 5, then notifies size+1 rows starting at 4.
            if(newMenuGroupItems != null && separator != null) {
                run  {
                    fragment.adapter.items.add(++pos, separator)
                    fragment.adapter.items.addAll(++pos, newMenuGroupItems)
                    fragment.adapter.notifyItemRangeInserted(pos - 1, newMenuGroupItems.size + 1)
                }
            }
        }
    }

    override fun onMenuGroupAction(items: ZMenuGroup) {
        fragment.getViewModel7()?.repository?.apply {
            val menuGroupItems = items?.items?.filter { it.isSelected }
            menuGroupItems?.forEach {zMenuItem: ZMenuItem ->
                updateNutritionTotals(zMenuItem, false)
                zMenuItem.isSelected = false

                //Remove auto selected slugs from repo for uncheck/ reset slug
                autoSelectedNameSlugs.remove(zMenuItem.nameSlug)
                MenuCartHelper.resetSelection(zMenuItem)
            }

        }
        fragment.getViewModel7()?.apply {
            repository.refreshSelectedItem()
            repository.updateTotals(repository.selectedItemLive.value as ZMenuItem)
        }
    }
}
