/*
 * Decides whether menu items pass the filters a user selected by comparing an item's tag slugs
 * with the tag slugs that each MenuFilter.FilterDTO maps to. The public checks split the filter's
 * DTOs into AND and OR sets and hand them to matchesFilterSets. They also pass a FilterType that
 * picks which tag list of each map value is read. isItemEligible can additionally require
 * mandatory groups to be satisfiable through checkMandatoryGroups and checkGroup, which recurse
 * into nested groups via matchesFilter. The object holds no state besides a fixed matcher list.
 */
package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.helpers.isNullOrEmpty

object MenuFilterCheckerImpl : MenuFilterChecker {
    /**
     * Chooses which list from each codeAndRecommendedFiltersMap value is read: recommendFilters,
     * customisationFilters or itemOfferFilters, and menuItemFilters for MENU.
     */
    enum class FilterType {
        MENU, CUSTOMIZATION, RECOMMENDATION, OFFERITEM
    }

    /**
     * getSelectedFilters returns this list as is, so every caller receives the same mutable
     * instance.
     */
    private val filterTypes: ArrayList<ItemMatcher> = arrayListOf(
        ItemMatcher.NameStartsWithMatcher,
        ItemMatcher.NameContainsMatcher,
        ItemMatcher.NameWordsInOrderMatcher,
        ItemMatcher.WordsContainAllMatcher
    )

    override fun getSelectedFilters(): ArrayList<ItemMatcher> {
        return filterTypes
    }

    fun resolveFilterOptions(filterItem: FilterObject.FilterItem): MenuFilter.FilterOptions {
        // The match is case-sensitive, and a null key falls through to OR; for example, a key
        // containing dynamic_filter yields AND.
        return if (filterItem.key?.contains(
                "dynamic_filter",
                false
            ) == true
        ) {
            MenuFilter.FilterOptions.AND
        } else {
            MenuFilter.FilterOptions.OR
        }
    }

    override fun isAvailableInMenu(
        menu: ZMenu?,
        menuItem: ZMenuItem,
        defaultResult: Boolean,
        filter: MenuFilter?,
    ): Boolean {
        val showOnlyOnFilterApplied: List<String>? = menu?.showOnlyOnFilterApplied

        // Items of a menu without this list are not gated, and the caller's defaultResult is
        // returned unchanged.
        if (showOnlyOnFilterApplied.isNullOrEmpty()) {
            return defaultResult
        } else if (filter != null) {
            // Passes when some DTO's key set equals the list in both size and membership. For
            // example, list [a, b] with keys {a, b} passes, while keys {a} fails on size. A null
            // filter or no DTOs reaches false.
            filter.filterDTOs?.forEach { filterDTO ->
                var containsAllFilter = filterDTO.codeAndRecommendedFiltersMap?.let { filterMap ->
                    showOnlyOnFilterApplied?.containsAll(filterMap.keys)
                } ?: false
                val matchesSize = showOnlyOnFilterApplied?.size == filterDTO.codeAndRecommendedFiltersMap?.keys?.size
                if (matchesSize && containsAllFilter) {
                    return true
                }
            }
        }

        return false
    }

    override fun isExcludedByFilter(item: ZMenuItem, filter: MenuFilter?): Boolean {
        // Returns true as soon as any group of the item passes checkGroup; an item with no groups
        // gives false.
        item.groups?.forEach { group ->
            if (checkGroup(group, filter)) {
                return true
            }
        }
        return false
    }

    override fun matchesFilter(item: ZMenuItem, filter: MenuFilter?): Boolean {
        // With no filter or no DTOs there is nothing to reject, so every item matches.
        if (filter?.filterDTOs.isNullOrEmpty()) {
            return true
        }
        val tagSlugsHashSet = HashSet(item.tagSlugs)
        val inapplicableFilterTagSlugs = if (item.inapplicableFilterTagSlugs != null) {
            HashSet(item.inapplicableFilterTagSlugs)
        } else {
            HashSet()
        }

        var andFilters = HashSet<MenuFilter.FilterDTO>()

        andFilters.addAll(filter?.filterDTOs?.filter { filterDTO ->
            filterDTO.options == MenuFilter.FilterOptions.AND
        } ?: emptyList())

        val orFilters = HashSet<MenuFilter.FilterDTO>()
        filter?.filterDTOs?.filter { filterDTO ->
            filterDTO.options == MenuFilter.FilterOptions.OR
        }?.forEach {
            orFilters.add(it)
        }

        // Customisation tags are read here and no dynamic slugs are added, so only the selected
        // DTOs decide the result.
        return matchesFilterSets(
            tagSlugsHashSet,
            inapplicableFilterTagSlugs,
            null,
            FilterType.CUSTOMIZATION,
            andFilters,
            orFilters
        )
    }

    override fun isItemEligible(
        item: ZMenuItem?,
        filter: MenuFilter?,
        isRecommendation: Boolean,
        info: ZMenuInfo?,
        checkMandatory: Boolean,
        extraTagSlugs: List<String?>?,
        isOfferItem: Boolean
    ): Boolean {
        if (item == null) return false
        // When the menu turns item filtering off, any non-null item is eligible and its mandatory
        // groups are not checked.
        if (info?.showItemsFilter == false) {
            return true
        } else {
            var result = true
            // An empty filter list leaves the item eligible
            if (filter?.filterDTOs?.isEmpty() != true) {
                val tagSlugsHashSet = HashSet(item.tagSlugs)
                val inapplicableFilterTagSlugs = if (item.inapplicableFilterTagSlugs != null) {
                    HashSet(item.inapplicableFilterTagSlugs)
                } else {
                    HashSet()
                }

                val andFilters = HashSet<MenuFilter.FilterDTO>()
                andFilters.addAll(filter?.filterDTOs?.filter { filterDTO ->
                    filterDTO.options == MenuFilter.FilterOptions.AND
                } ?: emptyList())

                val orFilters = HashSet<MenuFilter.FilterDTO>()
                orFilters.addAll(filter?.filterDTOs?.filter { filterDTO ->
                    filterDTO.options == MenuFilter.FilterOptions.OR
                } ?: emptyList())

                // Recommendation takes precedence over offer item when both flags are set.
                val filterType = when {
                    isRecommendation -> FilterType.RECOMMENDATION
                    isOfferItem -> FilterType.OFFERITEM
                    else -> FilterType.MENU
                }

                result = matchesFilterSets(
                    tagSlugsHashSet,
                    inapplicableFilterTagSlugs,
                    extraTagSlugs?.filterNotNull(),
                    filterType,
                    andFilters,
                    orFilters
                )
            }

            // Mandatory groups are checked only for items that already passed the tag match.
            if (checkMandatory && result) {
                result = checkMandatoryGroups(item, filter)
            }

            return result
        }
    }

    private fun checkMandatoryGroups(item: ZMenuItem?, filter: MenuFilter?): Boolean {
        // Only groups with min above zero must pass. An item with null groups, or with no such
        // groups, passes, since all on an empty list is true.
        return item?.groups?.let {
            val groups = it
            val activeGroups =
                groups?.filter { it.min > 0 }
            activeGroups?.all { group ->
                checkGroup(group, filter)
            }
        } ?: true
    }

    private fun checkGroup(group: ZMenuGroup, filter: MenuFilter?): Boolean {
        val eligibleItems: MutableList<ZMenuItem> = mutableListOf()

        // A child counts when it matches or has no tag slugs. Counted children without subgroups
        // are collected, but the first counted child with subgroups ends the loop, and its own
        // mandatory groups decide the result.
        group.items?.let { items ->
            for (child in items) {
                val isMatched = matchesFilter(child, filter)

                if (child.tagSlugs.size == 0 || isMatched) {
                    if (child.groups.isNullOrEmpty()) {
                        eligibleItems.add(child)
                    } else {
                        return checkMandatoryGroups(child, filter)
                    }
                }
            }
        }
        // For example, min 2 with three leaf children of which two count gives true, while one
        // counted child gives false. No counted child gives false even when min is 0.
        return !eligibleItems.isNullOrEmpty() && group.min <= eligibleItems.size
    }

    private fun matchesFilterSets(
        itemFullTagSLugs: HashSet<String>,
        itemInapplicableTagSlugs: HashSet<String>?,
        dynamicTagSlugs: List<String>? = null,
        filterType: FilterType,
        andFilters: Collection<MenuFilter.FilterDTO>,
        orFilters: Collection<MenuFilter.FilterDTO>
    ): Boolean {
        // AND and dynamic slugs must all be on the item, while the item needs only one of the OR
        // slugs.
        val requiredFilterTagSLugs = HashSet<String>()
        val requiredOptionalTagSlugs: HashSet<String> = HashSet()

        andFilters.forEach { andfilterDTO ->
            var requiredAndTags: Set<String>?

            when (filterType) {
                FilterType.RECOMMENDATION -> {
                    // Flattens the chosen list from every map value into one set, skipping null
                    // lists and null entries.
                    requiredAndTags = andfilterDTO.codeAndRecommendedFiltersMap?.values?.map { it.recommendFilters }?.filterNotNull()?.flatten()?.filterNotNull()?.toSet()
                }
                FilterType.CUSTOMIZATION -> {
                    requiredAndTags = andfilterDTO.codeAndRecommendedFiltersMap?.values?.map { it.customisationFilters }?.filterNotNull()?.flatten()?.filterNotNull()?.toSet()
                }
                FilterType.OFFERITEM -> {
                    requiredAndTags = andfilterDTO.codeAndRecommendedFiltersMap?.values?.map { it.itemOfferFilters }?.filterNotNull()?.flatten()?.filterNotNull()?.toSet()
                }
                else -> {
                    requiredAndTags = andfilterDTO.codeAndRecommendedFiltersMap?.values?.map { it.menuItemFilters }?.filterNotNull()?.flatten()?.filterNotNull()?.toSet()
                }
            }

            requiredAndTags?.let {
                requiredFilterTagSLugs.addAll(it)
            }
        }

        // OR tags are gathered the same way but pooled into the optional set.
        orFilters.forEach { orfilterDTO ->
            var requiredOrTags: Set<String>?
            when (filterType) {
                FilterType.RECOMMENDATION -> {
                    requiredOrTags = orfilterDTO.codeAndRecommendedFiltersMap?.values?.map { it.recommendFilters }?.filterNotNull()?.flatten()?.filterNotNull()?.toSet()
                }
                FilterType.CUSTOMIZATION -> {
                    requiredOrTags = orfilterDTO.codeAndRecommendedFiltersMap?.values?.map { it.customisationFilters }?.filterNotNull()?.flatten()?.filterNotNull()?.toSet()
                }
                FilterType.OFFERITEM -> {
                    requiredOrTags = orfilterDTO.codeAndRecommendedFiltersMap?.values?.map { it.itemOfferFilters }?.filterNotNull()?.flatten()?.filterNotNull()?.toSet()
                }
                else -> {
                    requiredOrTags = orfilterDTO.codeAndRecommendedFiltersMap?.values?.map { it.menuItemFilters }?.filterNotNull()?.flatten()?.filterNotNull()?.toSet()
                }
            }

            requiredOrTags?.let {
                requiredOptionalTagSlugs.addAll(it)
            }
        }

        // Dynamic slugs join the required set, so each must be present on the item like an AND
        // tag.
        dynamicTagSlugs?.forEach {
            if (!requiredFilterTagSLugs.contains(it)) {
                requiredFilterTagSLugs.add(it)
            }
        }

        // True when any required or optional slug is among the item's inapplicable slugs; a null
        // inapplicable set counts as none.
        val hasInapplicableTags = if (itemInapplicableTagSlugs != null) {
            (itemFullTagSLugs != null && requiredFilterTagSLugs.any {
                itemInapplicableTagSlugs.contains(
                    it
                )
            })
                    || requiredOptionalTagSlugs.any { itemInapplicableTagSlugs.contains(it) }
        } else {
            false
        }

        if (!hasInapplicableTags) {
            // For example, with required {veg} and optional {spicy, sweet}, item tags {veg, sweet}
            // pass, {veg} fails the optional check, and {sweet} fails the required one.
            val hasOptionalTagsInFilters =
                requiredOptionalTagSlugs.isEmpty() || (requiredOptionalTagSlugs.find {
                    itemFullTagSLugs.contains(
                        it
                    )
                } != null)
            if (hasOptionalTagsInFilters) {
                return requiredFilterTagSLugs.isEmpty() || (itemFullTagSLugs != null && itemFullTagSLugs.containsAll(
                    requiredFilterTagSLugs
                ))
            }
            return false
        }
        // A required tag that does not apply to the item lets the item pass
        return true
    }
}
