/*
 * Forwards tab selection and reselection in the menu fragment to the view model as a fab item
 * choice, using the tab's position as the index into the fab list.
 */
package com.library.zomato.ordering.menucart.views

import com.google.android.material.tabs.TabLayout

class MenuFragmentTabListener(private val fragment: MenuFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {

        // Both handlers act only while tabSelectionSuppressed is true; otherwise the tab change is
        // ignored.
        if (!fragment.tabSelectionSuppressed)
            return

        tab?.run {
            fragment.fabList?.get(position)?.run {
                // Only a fresh selection turns on snackbarSwitchEnabled; reselecting a tab does
                // not.
                fragment.snackbarSwitchEnabled = true
                fragment.menuViewModel?.onFabItemSelected(this, position)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {

        if (!fragment.tabSelectionSuppressed)
            return

        tab?.run {
            fragment.fabList?.get(position)?.run {
                fragment.menuViewModel?.onFabItemSelected(this, position)
            }
        }
    }
}
