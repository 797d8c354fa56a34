/*
 * Reacts to page selections in the fragment's sub-tab pager. On a real change it sends analytics
 * and tap tracking for the chosen tab's provider. On every selection it sends a top-nav event for
 * some page types, tells the home callbacks and refreshes the fragment's search bar and filter
 * count. The selected position lives in a shared integer reference, so it persists across calls
 * and is visible to whoever created it. Scroll callbacks report the first settled page once,
 * because ViewPager does not call onPageSelected for its initial page.
 */
package com.application.zomato.tabbed.fragment

import androidx.viewpager.widget.ViewPager
import com.application.zomato.tabbed.home.HomeAnalytics
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.tab.PageTypeEnum
import kotlin.jvm.internal.Ref

class TabPageChangeListener(
    private val selectedPosition: Ref.IntRef,
    private val fragment: TabsFragment
) : ViewPager.SimpleOnPageChangeListener() {
    /**
     * Stays true until the first settled scroll has been reported as a selection.
     */
    private var initialSelect = true

    override fun onPageSelected(position: Int) {
        // Reselecting the stored position skips analytics and tap tracking but still runs the
        // rest.
        if (selectedPosition.element != position) {
            HomeAnalytics.trackEvent(
                "SubTabSelected",
                fragment.tabId ?: "",
                fragment.subTabProviders?.getItemAt(position)?.pageTypeEnum?.pageType ?: "",
                HomeAnalytics.lastOrderId,
                LocationController.LocationHelper.getPlace()?.placeId ?: "",
                LocationController.LocationHelper.getPlace()?.placeType ?: "" )
            val subTabProvider = fragment.subTabProviders?.getItemAt(position)
            if (subTabProvider != null) {
                val pageTypeName = subTabProvider.pageTypeEnum?.pageType ?: ""
                // HomeAnalytics.lastOrderId holds the previous sub-tab's page type here and is
                // replaced with the new one after the event is sent.
                val eventData = hashMapOf("previous_sub_tab_id" to HomeAnalytics.lastOrderId)
                val vars = hashMapOf("var1" to ZomatoNetworkHelper.serialize(eventData))
                OrderingUiKit.trackingProvider.trackEvent(subTabProvider, "tap", vars)
                HomeAnalytics.lastOrderId = pageTypeName
            }
        }
        fragment.trackSubTabEvent("scrolling_tab_button_tapped")
        val tabProvider = fragment.subTabProviders?.get(position)
        // Only editorial videos, collections and events map to a CleverTap property; any other
        // page type gives an empty string and no event.
        val cleverTapEvent: String = if (tabProvider?.pageTypeEnum?.pageType == PageTypeEnum.PAGE_EDITORIAL_VIDEOS.pageType) {
            "Sneakpeek"
        } else if (tabProvider?.pageTypeEnum?.pageType == PageTypeEnum.PAGE_COLLECTIONS.pageType) {
            "Collections"
        } else if (tabProvider?.pageTypeEnum?.pageType == PageTypeEnum.PAGE_EVENTS.pageType) {
            "Events"
        } else {
            ""
        }
        if (cleverTapEvent.isNotEmpty()) {
            val event = CleverTapTracker.createEvent("O2_Top_Nav_Bar_Tapped")
            event.addProperty(cleverTapEvent, "Button_Clicked")
            CleverTapUtils.sendEvent(event)
        }
        fragment.homeCallbacks?.onPageTypeSelected(fragment.subTabProviders?.getOrNull(position)?.pageTypeEnum)
        // The position is stored only after tracking, so the change check above always compares
        // against the previous tab.
        selectedPosition.element = position
        fragment.updateSearchBarState()
        fragment.updateAppliedFiltersCount()
    }

    // Reports the first page as selected once the pager has settled on it.
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Zero offsets mean the pager rests exactly on a page, and the flag makes this fire only
        // once.
        if (initialSelect && positionOffset == 0f && positionOffsetPixels == 0) {
            onPageSelected(position)
            initialSelect = false
        }
    }
}
