package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter

interface MenuFilterChecker {
    /**
     * The element type is left open by the interface, so callers must cast.
     */
    fun getSelectedFilters(): ArrayList<*>

    /**
     * Checks if item is excluded by filter or not
     *
     * @param menuItem  The menu item which is to be checked
     * @param menuFilter The menu filter which item are to be filtered against
     * @return if the menu item is excluded by the filter
     */
    fun isExcludedByFilter(menuItem: ZMenuItem, menuFilter: MenuFilter?): Boolean

    /**
     * Checks if item is matched by filter or not
     *
     * @param itemToCheck  The menu item which is to be checked
     * @param menuFilter The menu filter which item are to be filtered against
     * @return if the menu item is matched by the filter
     */
    fun matchesFilter(itemToCheck: ZMenuItem, menuFilter: MenuFilter?): Boolean

    /**
     * Checks item availability in the menu
     *
     * @param menu      The menu to check
     * @param zMenuItem The item in menu which is to be checked for availability
     * @return if the item is available in the menu or not
     */
    fun isAvailableInMenu(
        menu: ZMenu?,
        zMenuItem: ZMenuItem,
        ignorePrepayRestrictions: Boolean,
        menuFilter: MenuFilter?
    ): Boolean

    /**
     * tagSlugs may be null, as may its elements.
     */
    fun isItemEligible(
        zMenuItem: ZMenuItem?,
        menuFilter: MenuFilter?,
        ignorePrepayRestrictions: Boolean,
        iMenuInfo: ZMenuInfo?,
        ignoreDishJudgements: Boolean,
        tagSlugs: List<String?>?,
        disablePastItemCheck: Boolean
    ): Boolean

    /**
     * Lets callers skip the trailing flags. Every flag defaults to false and iMenuInfo to null.
     */
    object EligibilityDefaults {
        fun isItemEligibleWithDefaults(
            mfc: MenuFilterChecker, zMenuItem: ZMenuItem?, menuFilter: MenuFilter?,
            ignorePrepayRestrictions: Boolean = false,
            iMenuInfo: ZMenuInfo? = null,
            ignoreDishJudgements: Boolean = false,
            disablePastItemCheck: Boolean = false
        ): Boolean {
            // Always passes null for tagSlugs, so callers that need tag slugs must call
            // isItemEligible directly.
            return mfc.isItemEligible(
                zMenuItem,
                menuFilter,
                ignorePrepayRestrictions,
                iMenuInfo,
                ignoreDishJudgements,
                null,
                disablePastItemCheck
            )
        }
    }
}
