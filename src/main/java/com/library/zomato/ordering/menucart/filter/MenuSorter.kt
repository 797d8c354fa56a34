package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.models.MenuSortingType

/**
 * Every argument is nullable, so implementations must handle null. The element type of the
 * returned list is left open.
 */
interface MenuSorter {
    /**
     * @param sortingType  The menu sorting type.
     * @param curator      The instance of menu data curator.
     * @param currentState The current menu cart state.
     * @return The new list of sorted menu entries
     */
    fun sortItems(sortingType: MenuSortingType?, curator: MenuDataCurator?, currentState: MenuCartState?): ArrayList<*>
}
