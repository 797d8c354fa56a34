/*
 * Holds the menu's active filter selection as groups of filter codes, each group tagged AND or OR
 * and mapping a code to the item, recommendation, customisation and offer filter lists that code
 * stands for. The companion builds an instance from menu info. It seeds a single OR group from
 * filter items that are already applied or whose codes were stored in order prefs, after trimming
 * those stored codes with an optional config read from shared prefs. mergeFilters then adds or
 * removes codes as items are toggled, and when it edits the instance's own groups it writes the
 * resulting key set back to order prefs through persistFilterKeys.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.data.MenuFilterConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter

import java.io.Serializable

class MenuFilter(
    val filterItems: List<FilterItem>?,
    filters: List<FilterDTO>?,
    val recommendEnabled: Boolean,
) {
    companion object {
        val dietaryCodes = listOf("veg", "non-veg", "egg", "veg-with-egg")

        /** The menu repo's name for [createFromMenuInfo]. */
        fun fromMenuInfo(menuInfo: ZMenuInfo, initModel: MenuCartInitModel): MenuFilter = createFromMenuInfo(menuInfo, initModel)

        /**
         * Chooses the filter items by version: the header filter button's rail filters for
         * "filter_type_v3", otherwise the item list of the first container in the filter dialog;
         * any missing link along either chain gives null items.
         */
        fun createFromMenuInfo(menuInfo: ZMenuInfo, initModel: MenuCartInitModel): MenuFilter {
            val menuData = menuInfo.menuConfig
            val filterActionData = menuInfo.headerData?.filterButton?.clickAction?.actionData as? FilterActionData
            val filterItemObj = if (menuData?.menuFilterVersion == "filter_type_v3") {
                filterActionData
                    ?.filterInfo
                    ?.railFilters
            } else {
                filterActionData?.filterInfo
                    ?.filterDialogObject
                    ?.filterContainerList
                    ?.firstOrNull()
                    ?.filterItemList
            }
            // Dine-out menus get the items but no filter groups, and because recommendEnabled is
            // false, any later persistFilterKeys call stores an empty set.
            if (initModel.orderType == OrderType.DINEOUT) {
                return MenuFilter(filterItemObj, emptyList(), false)
            }
            var activeMenuFilters: Set<String> = OrderPrefsHelper.getSelectedFilters().filterIsInstanceTo(HashSet())
            // If the stored config JSON fails to parse, the exception is logged, the config is
            // null and every stored key stays active.
            val menuFilterConfigData = SharedPrefs.getString("menu_filter_config", null)?.let {
                try {
                    ZomatoNetworkHelper.getGson().fromJson(it, MenuFilterConfig::class.java)
                } catch (e: Throwable) {
                    CrashReporter.logException(e)
                    null
                }
            }
            // keep only the filter keys that the menu filter config marks as persistent across menus
            menuFilterConfigData?.let { filterConfigData ->
                val persistAcrossMenuFilterKeys = activeMenuFilters.filterTo(HashSet()) { filterKey ->
                    filterConfigData.filters?.find { it.key == filterKey }?.shouldPersistAcrossMenu == true
                }
                // Writing the trimmed set back drops non-persistent keys from prefs, so they are
                // not restored on the next menu either.
                OrderPrefsHelper.setSelectedFilters(persistAcrossMenuFilterKeys)
                activeMenuFilters = persistAcrossMenuFilterKeys
            }
            val mergedFilterDTOList: MutableList<FilterDTO> = mutableListOf()
            val filterMap = hashMapOf<String, MenuFilterComponentMap>()
            // Items without a key are skipped; each remaining item is stored under the code from
            // parseFilterItemDishType, and its isApplied flag is rewritten so the items match the
            // restored selection.
            filterItemObj?.filter { it.key != null }?.forEach { filterItem ->
                val key = MenuCartHelper.parseFilterItemDishType(filterItem)
                if (activeMenuFilters.contains(key) || filterItem.isApplied) {
                    filterItem.isApplied = true
                    filterMap[key] = MenuFilterComponentMap(
                        filterItem.menuItemFilters,
                        filterItem.recommendedFilters,
                        filterItem.menuCustomisationFilters,
                        filterItem.offerItemFilters
                    )
                } else {
                    filterItem.isApplied = false
                }
            }
            // All restored codes share one OR group, which is added even when filterMap is empty.
            mergedFilterDTOList.add(
                FilterDTO(
                    options = FilterOptions.OR,
                    codeAndRecommendedFiltersMap = filterMap
                )
            )

            // Removes veg, egg and non-veg codes from every group, so a pure-veg menu starts with
            // only its non-dietary filters.
            val filteredDTOItems = if (MenuCartUIHelper.isPureVeg(menuInfo)) {
                mergedFilterDTOList.onEach { filterDTO ->
                    filterDTO.codeAndRecommendedFiltersMap.keys.removeAll { code -> code == "egg" || code == "non-veg" || code == "veg" }
                }
            } else {
                mergedFilterDTOList
            }
            // recommendEnabled is true here, so persistFilterKeys will save the selected keys.
            return MenuFilter(filterItemObj, filteredDTOItems, true)
        }
    }

    var menu: ZMenu? = null
    val filterDTOs: ArrayList<FilterDTO> = arrayListOf()

    /**
     * The four filter lists one code contributes; these are the same list objects the FilterItem
     * holds.
     */
    data class MenuFilterComponentMap(
        val menuItemFilters: ArrayList<String>?,
        val recommendFilters: ArrayList<String>?,
        val customisationFilters: ArrayList<String>?,
        val itemOfferFilters: ArrayList<String>?
    ) : Serializable

    /**
     * One group of codes combined under options; the map keys are filter codes.
     */
    class FilterDTO(
        val options: FilterOptions,
        val codeAndRecommendedFiltersMap: HashMap<String, MenuFilterComponentMap>
    ) : Serializable

    /**
     * A null filters list leaves filterDTOs empty.
     */
    init {
        filters?.forEach {
            addFilter(it)
        }
    }

    enum class FilterOptions {
        AND,
        OR
    }

    fun addFilter(filter: FilterDTO) {
        filterDTOs.add(filter)
    }

    /**
     * Edits filterList when one is given, otherwise the instance's own filterDTOs, and returns
     * whichever it edited. Each item goes to the first group whose option matches
     * MenuFilterCheckerImpl's result for it. For example, an applied OR item with key "veg"
     * overwrites map["veg"] in the first OR group, or starts a new OR group if none exists.
     * forceApply treats unapplied items as applied.
     */
    fun mergeFilters(
        items: List<FilterItem>,
        filterList: MutableList<FilterDTO>?,
        forceApply: Boolean,
    ): MutableList<FilterDTO> {
        items.forEach { filterItem ->
            val newOption = MenuFilterCheckerImpl.resolveFilterOptions(filterItem)
            val existingFilter = (filterList ?: filterDTOs)?.firstOrNull { filterDTO ->
                filterDTO.options == newOption
            }
            val key = filterItem.key
            if (key != null) {
                // removal logic
                if (filterItem.isApplied.not() && !forceApply) {
                    existingFilter?.let {
                        // Only the group with the matching option is touched; the same key sitting
                        // in a group of the other option stays.
                        if (it.codeAndRecommendedFiltersMap.isNotEmpty() && it.codeAndRecommendedFiltersMap.containsKey(key)) {
                            it.codeAndRecommendedFiltersMap.remove(key)
                        }
                    }
                } else {
                    // addition logic
                    if (existingFilter == null)
                        (filterList ?: filterDTOs).add(
                            FilterDTO(
                                options = newOption,
                                codeAndRecommendedFiltersMap = hashMapOf(Pair(key, MenuFilterComponentMap(
                                    filterItem.menuItemFilters,
                                    filterItem.recommendedFilters,
                                    filterItem.menuCustomisationFilters,
                                    filterItem.offerItemFilters
                                )))
                            )
                        )
                    else {
                        existingFilter.codeAndRecommendedFiltersMap[key] = MenuFilterComponentMap(
                            filterItem.menuItemFilters,
                            filterItem.recommendedFilters,
                            filterItem.menuCustomisationFilters,
                            filterItem.offerItemFilters
                        )
                    }
                }
            }
        }
        // Prefs are written only for the instance's own groups, never for a caller's list.
        if (filterList == null)
            persistFilterKeys()
        return filterList ?: filterDTOs
    }

    /**
     * Only groups holding exactly one code contribute; a group with "veg" and "egg" adds nothing.
     * Lists are appended without removing duplicates.
     */
    fun collectMenuItemFilters(): ArrayList<String> {
        val menuItemFilters: ArrayList<String> = arrayListOf()
           filterDTOs.forEach { filterDTO ->
            if (filterDTO.codeAndRecommendedFiltersMap.size == 1) {
                filterDTO.codeAndRecommendedFiltersMap.values.forEach {
                    it?.menuItemFilters?.let { it1 -> menuItemFilters.addAll(it1) }
                }
            }
        }
        return menuItemFilters
    }

    /**
     * Keys from all non-empty groups in group order; a code present in two groups appears twice.
     */
    fun getFilterKeys(): ArrayList<String> {
        val menuItemFilters: ArrayList<String> = arrayListOf()
        filterDTOs.filter { it.codeAndRecommendedFiltersMap.keys.isNotEmpty() }.forEach { filterDTO ->
            menuItemFilters.addAll(filterDTO.codeAndRecommendedFiltersMap.keys)
        }
        return menuItemFilters
    }

    /**
     * Stored prefs are left unchanged.
     */
    fun clear() {
        filterDTOs.clear()
        menu = null
    }

    /**
     * Replaces the stored selection with the keys of every group, collected into a set so
     * duplicates collapse; with recommendEnabled false it stores an empty set.
     */
    fun persistFilterKeys() {
        val filterKeys = HashSet<String>()
        if (recommendEnabled) {
            filterDTOs.filter { it.codeAndRecommendedFiltersMap.keys.isNotEmpty() }.forEach { filterDTO ->
                filterKeys.addAll(filterDTO.codeAndRecommendedFiltersMap.keys)
            }
        }
         OrderPrefsHelper.setSelectedFilters(filterKeys)
    }
}
