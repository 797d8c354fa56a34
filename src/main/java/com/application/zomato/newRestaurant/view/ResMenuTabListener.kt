/*
 * Drives the restaurant page's tab bar. Selecting a tab whitens its title, shows the review or
 * menu containers or refreshes the matching section card, stores the tab id in the view model and
 * logs an event. Unselecting greys the title and records the tab's index and id on the activity.
 * TabLayout calls onTabUnselected for the old tab before onTabSelected for the new one, so the
 * shared selectedTabIndex and resName still describe the previous tab when selection runs.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

class ResMenuTabListener(private val activity: ResMenuCartActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        if (tabView != null) {
            tabView.findViewById<ZTextView>(R.id.title)?.setTextColor(activity.whiteColor)
        }

        // A null tab, or a position with no tab item, stops handling here, after the title color
        // has already been set.
        val position = tab?.position ?: return
        val tabItem = getItemAt(position, activity.tabs?.tabList)
        val tabId = tabItem?.id ?: return
        // The first selection of the review tab reveals the review section; otherwise the matching card is refreshed
        if (tabId.equals("review", ignoreCase = true) && activity.binding?.reviewContainer?.visibility != View.VISIBLE) {
            activity.binding?.reviewContainer?.setVisibility(View.VISIBLE)
            activity.binding?.menuContainer?.setVisibility(View.GONE)
            ResMenuCartActivity.animateTopSection(activity, true)

            // A RATING_ICON source is kept so that the event logged below credits the rating icon.
            // The reset after logging makes later selections default to TAB_ICON.
            if (activity.reviewInteractionSource != ReviewInteractionSource.RATING_ICON) {
                activity.reviewInteractionSource = ReviewInteractionSource.TAB_ICON
            }
        } else {
            val adapter = activity.universalAdapter
            if (adapter != null) {
                adapter.items
                    ?.let { sectionsData ->
                        ZUtilKT.getIndex(tabId, sectionsData)?.let { index ->
                            val section = adapter.getItem(index) as? V2RestaurantCardDataType4
                            section?.let {
                                // slideOutBlocks is true when moving right of the previous tab,
                                // for example from index 1 to 3, and false when moving left. The
                                // card is then rebound with itself as the payload.
                                it.slideOutBlocks = position > activity.selectedTabIndex
                            }
                            adapter.notifyItemChanged(index, section)
                        }
                    }
            }
        }

        // This check runs after the review branch, so a menu tab both refreshes its section card
        // and shows the menu container.
        if (tabId.equals("menu", ignoreCase = true)) {
            activity.binding?.menuContainer?.setVisibility(View.VISIBLE)
            activity.recyclerView?.setVisibility(View.VISIBLE)
            val menuFragment = activity.getMenuFragment()
            // The fragment's tabs are shown only when the fragment exists and its current tabs
            // layout content does not call for hiding them.
            val isTabHiddenState = menuFragment != null &&
                MenuFragment.shouldHideTabs(menuFragment.menuViewModel?.tabsLayoutLiveData?.value?.content)

            if (isTabHiddenState) {
                activity.getMenuFragment()?.tabLayout?.setVisibility(View.GONE)
            } else {
                activity.getMenuFragment()?.tabLayout?.setVisibility(View.VISIBLE)
            }

        } else {
            activity.binding?.menuContainer?.setVisibility(View.GONE)
        }
        activity.viewModel?.setSelectedTabId(tabId)

        // sectionId logs resName, which onTabUnselected has just set to the previous tab's id.
        val resId = activity.initModel2?.resId?.toString() ?: ""
        JumboLogger.logEvent(
            CustomEventMetric.TrackingEvent()
                .apply {
                    eventType = "ResPageTabSelected"
                    pageId = resId
                    pageName = activity.lastResId
                    sectionId = activity.resName
                    clickableId = tabId
                    customDimension = activity.reviewInteractionSource.source
                }
                .build()
        )

        activity.reviewInteractionSource = ReviewInteractionSource.TAB_ICON
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // This position becomes selectedTabIndex, which the following onTabSelected compares with
        // to choose the slide direction.
        val pos = tab!!.position
        activity.selectedTabIndex = pos
        val tabItem = getItemAt(pos, activity.tabs?.tabList)
        val tabId = tabItem?.id

        if (tabId != null) {
            activity.resName = tabId

            if (tabId.equals("review", ignoreCase = true)) {
                ResMenuCartActivity.animateTopSection(activity, false)
            }

            // Leaving the menu hides the list and the fragment's tabs, and the new tab's
            // onTabSelected hides the menu container.
            if (tabId.equals("menu", ignoreCase = true)) {
                activity.recyclerView?.setVisibility(View.GONE)
                activity.getMenuFragment()?.tabLayout?.setVisibility(View.GONE)
            }
        }

        // The title color and background reset runs even when no tab id is found.
        val tabView = tab.customView
        if (tabView != null) {
            tabView.findViewById<ZTextView>(R.id.title)?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
            tabView.setBackground(null)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
