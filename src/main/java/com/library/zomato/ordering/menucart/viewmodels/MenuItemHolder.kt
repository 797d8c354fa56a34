/*
 * Holds optional menu item data and reports a membership item only when its itemType equals
 * "membership" exactly; missing data gives false.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

class MenuItemHolder {
    var menuItemData: MenuItemData? = null
    fun isMembershipItem(): Boolean {
        return (if (menuItemData != null) menuItemData?.itemType else null) ==
            "membership"
    }
}
