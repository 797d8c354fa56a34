/*
 * Rebuilds the menu's tab pager each time new tab layout data arrives. It sets a fresh pager
 * adapter on the fragment's view pager, applies optional tab colors, links the tab layout to the
 * pager, then shows or hides the tabs and selects the flagged tab. One page change listener is
 * kept and swapped on each call, so only the listener for the latest tab list stays attached to
 * the pager.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.providers.MenuTabPagerAdapter
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.resolveColorData

/**
 * Observer for menu tabs layout UI data.
 */
class MenuTabsObserver(private val fragment: MenuFragment) : (MenuTabsLayoutUiData) -> Unit {
    /**
     * Holds the listener added on the previous call, so it can be removed before the next one is
     * added.
     */
    private var pageChangeListener: MenuTabPageChangeListener? = null

    override fun invoke(it: MenuTabsLayoutUiData) {
        with(fragment) {
            val menuTabData = it
            val menuTabs = menuTabData.menuTabs
            val disableStickyHeader = menuTabData.disableStickyHeader
            val adapter = MenuTabPagerAdapter(
                tabLayout?.context,
                childFragmentManager,
                menuTabs,
                disableStickyHeader
            )
            binding.viewPager.adapter = adapter
            tabLayout?.apply {
                val tabColorData = menuTabData.menuTabColorConfig
                // Colors change only when a config is given, and each color that does not resolve
                // falls back to a fixed palette color.
                if (tabColorData != null) {
                    setTabTextColors(
                        resolveColorData(context, tabColorData.inactiveTextColor)
                            ?: ResourceHelper.getColor(R.color.sushi_grey_500),
                        resolveColorData(context, tabColorData.activeTextColor)
                            ?: ResourceHelper.getColor(R.color.sushi_red_500)
                    )
                    setBackgroundColor(
                        resolveColorData(context, tabColorData.bgColor)
                            ?: ResourceHelper.getColor(R.color.sushi_white)
                    )
                    setSelectedTabIndicatorColor(
                        resolveColorData(context, tabColorData.indicatorColor)
                            ?: ResourceHelper.getColor(R.color.sushi_red_500)
                    )
                }
                setupWithViewPager(binding.viewPager)
            }
            // Keeps every other tab page loaded; with three tabs this is 2, so no page is rebuilt
            // when switching tabs.
            binding.viewPager.offscreenPageLimit = menuTabs.size - 1
            if (!MenuFragment.shouldHideTabs(menuTabData)) {
                tabLayout?.visibility = View.VISIBLE

                // set index to selected tab
                val itemIndex = menuTabs.indexOfFirst { tab -> tab.isSelected }
                // indexOfFirst gives -1 when no tab is flagged, and the pager then keeps its
                // current item.
                if (itemIndex != -1) {
                    binding.viewPager.currentItem = itemIndex
                }
            } else {
                tabLayout?.visibility = View.GONE
            }

            // Listen for tab page changes
            this@MenuTabsObserver.pageChangeListener?.let { old -> binding.viewPager.removeOnPageChangeListener(old) }
            // Built around this call's tab list, so page changes map to the tabs now shown.
            val newListener = MenuTabPageChangeListener(this, menuTabs)
            this@MenuTabsObserver.pageChangeListener = newListener
            binding.viewPager.addOnPageChangeListener(newListener)
        }
    }
}
