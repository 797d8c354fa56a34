/*
 * Prunes an item's customization groups in place, recursing into nested groups, so only allowed
 * choices remain. A choice stays if the cart already selected it for that group, if filtering is
 * off, if it passes the checker's filter, or if it has no tag slugs. Groups left empty are
 * dropped.
 */
package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter

class MenuFilterApplier(private val menuFilterChecker: MenuFilterChecker) {
    /**
     * While false, every choice is kept and the checker is never consulted.
     */
    var filtersEnabled = false
    fun filterGroups(
        menuItem: ZMenuItem,
        filter: MenuFilter?,
        prefilledGroupsMap: HashMap<String, ArrayList<String>>?
    ) {
        val allGroups = menuItem.groups
        val finalGroupsList = ArrayList<ZMenuGroup>()
        // A missing group list still ends with `menuItem.groups` set to an empty list.
        if (allGroups != null) {
            for (zMenuGroup in allGroups) {
                val itemsList = ArrayList<ZMenuItem>()
                val currentCartGroupIds: ArrayList<String>? =
                    prefilledGroupsMap?.get(zMenuGroup.id)
                val groupItems = zMenuGroup.items
                if (groupItems != null) {
                    for (zMenuItem in groupItems) {
                        // Choices already in the cart for this group id survive whatever the
                        // filter says.
                        var shouldAdd = currentCartGroupIds?.contains(zMenuItem.id) == true
                        if (!shouldAdd) {
                            // Items with inapplicable tag slugs are checked against a private copy
                            // of the filter with those slugs removed, so the shared filter stays
                            // untouched.
                            shouldAdd = !this.filtersEnabled || menuFilterChecker.matchesFilter(
                                zMenuItem,
                                if (zMenuItem.inapplicableFilterTagSlugs.isNullOrEmpty()) filter else copyFilterWithoutSlugs(
                                    filter,
                                    zMenuItem.inapplicableFilterTagSlugs
                                )
                            )
                        }
                        // Untagged choices are kept even when they fail the filter.
                        if (zMenuItem.tagSlugs.size == 0 || shouldAdd) {
                            val groups = zMenuItem.groups
                            if (!groups.isNullOrEmpty()) {
                                // Nested groups are pruned before their parent choice is added.
                                filterGroups(
                                    zMenuItem,
                                    filter,
                                    prefilledGroupsMap
                                )
                            }
                            itemsList.add(zMenuItem)
                        }
                    }
                }
                zMenuGroup.items = itemsList
                if (!zMenuGroup.items.isNullOrEmpty()) {
                    // The group's max is lowered to the number of surviving choices: with max 3
                    // and only 2 left, max becomes 2.
                    if (zMenuGroup.items.size < zMenuGroup.max) {
                        zMenuGroup.max = zMenuGroup.items.size
                    }
                    finalGroupsList.add(zMenuGroup)
                }
            }
        }
        menuItem.groups = finalGroupsList
    }

    /**
     * Copies the filter with its own filter maps and removes the given slugs from those copies.
     */
    private fun copyFilterWithoutSlugs(filter: MenuFilter?, inapplicableSlugs: List<String>): MenuFilter {
        // A null filter yields a copy with no DTOs and null filter items.
        val filterDTOs = filter?.filterDTOs
        val copiedDTOs = ArrayList<MenuFilter.FilterDTO>()
        if (filterDTOs != null) {
            for (dto in filterDTOs) {
                copiedDTOs.add(
                    MenuFilter.FilterDTO(
                        dto.options,
                        HashMap(dto.codeAndRecommendedFiltersMap.toMutableMap())
                    )
                )
            }
        }
        val copiedFilter = MenuFilter(filter?.filterItems, copiedDTOs, false)
        for (slug in inapplicableSlugs) {
            for (dto in copiedFilter.filterDTOs) {
                if (dto.codeAndRecommendedFiltersMap.containsKey(slug)) {
                    dto.codeAndRecommendedFiltersMap.remove(slug)
                }
            }
        }
        return copiedFilter
    }
}
