/*
 * On each tab impression, looks up the FAB list entry for the tab's position and asks the menu
 * view model to show it; a null tab, list or entry does nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

class MenuTabSelectListener(val fragment: MenuFragment) : ZTabsLayout.TabImpressionListener {

    override fun onTabImpression(tab: TabLayout.Tab?) {
        if (tab == null) return
        fragment.fabList?.let {
            it[tab.position]?.let {
                fragment.menuViewModel?.showFabList(it)
            }
        }
    }
}
