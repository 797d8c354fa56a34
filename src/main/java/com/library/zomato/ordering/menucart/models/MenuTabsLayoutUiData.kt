/*
 * Groups the menu tabs with flags for hiding the tab bar and disabling the sticky header, plus
 * optional tab colours; the empty companion object lets extensions attach to the class name.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.MenuTabColorConfig
import com.library.zomato.ordering.data.ZMenuTab

class MenuTabsLayoutUiData(
    val menuTabs: ArrayList<ZMenuTab>,
    val hideTabLayout: Boolean,
    val disableStickyHeader: Boolean,
    val menuTabColorConfig: MenuTabColorConfig?
) {
    companion object
}
