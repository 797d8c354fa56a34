/*
 * Observes two kinds of data for the restaurant menu-cart screen, and the constructor mode chooses
 * the branch. Mode 0 takes TabsMetadata, builds the tab strip and view pager, stores the selected
 * tab id in the view model and logs a page-loaded event. Any other mode takes NavigationActions
 * and sets the header search sections, footer height, header image and share icon color, and it
 * also stores the actions on the activity. Every change is written into the activity's binding
 * views and fields through null-safe calls, so an update that arrives before the binding or view
 * model exists is skipped.
 */
package com.application.zomato.newRestaurant.view

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.TabsMetadata
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.utils.ImageUtils

class ResMenuCartObserver2(val activity: ResMenuCartActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // A null value or a null tabs list goes to the early-return branch below.
                val list = (value as TabsMetadata?)?.tabs
                // tabs are only applied while fewer than two tabs are shown
                val tabsApplicable = !ListUtils.isNullOrEmpty(list) && (activity.tabs?.tabList?.size ?: 0) < 2
                // The list == null check lets the compiler treat list as non-null afterwards. The
                // toolbar is hidden only when a selected tab id exists and is not "review". A null
                // view model or null id gives null rather than false, so the toolbar is left as it
                // is. The app bar turns white in both cases.
                if (tabsApplicable.not() || list == null) {
                    if (activity.viewModel?.selectedTabId?.equals("review", ignoreCase = true) == false)
                        activity.binding?.toolbar?.visibility = View.GONE
                    activity.binding?.appBar?.setBackgroundColor(activity.whiteColor)
                    return
                }
                list.let {
                    activity.setTabs(it)
                    activity.binding?.resInfoTabs?.addOnTabSelectedListener(ResMenuTabListener(activity))
                    // falls back to the first tab when none is marked as selected
                    val selectedIndex = it.indexOfFirst { tab -> tab.isSelected == true }.coerceAtLeast(0)
                    activity.binding?.viewPager?.setCurrentItem(selectedIndex)
                    // Example: with three tabs where only the second is selected, index 1 drives
                    // the pager page, the stored tab id and the event's second value.
                    val tabId = it[selectedIndex].id
                    tabId?.let {
                        activity.viewModel?.setSelectedTabId(it)
                    }

                    // The event carries the restaurant id, the selected tab id and the
                    // previous_search_id query parameter from the init model. A missing restaurant
                    // id or parameter is sent as an empty string.
                    val eventBuilder = CustomEventMetric.Builder()
                    eventBuilder.eventName = "ResPageLoaded"
                    eventBuilder.firstValue = activity.initModel2?.resId?.toString() ?: ""
                    eventBuilder.secondValue = it[selectedIndex].id
                    eventBuilder.thirdValue =
                        NetworkUtils.parseQueryString(activity.initModel2?.queryParams)["previous_search_id"] ?: ""
                    Jumbo.trackEvent(eventBuilder.build())

                    // This reads the id back from the view model instead of using tabId, so a null
                    // view model or a null stored id hides the menu tab view.
                    if (activity.viewModel?.selectedTabId
                            ?.equals("menu", ignoreCase = true) == true)
                        activity.binding?.menuTabView?.visibility = (View.VISIBLE)
                    else
                        activity.binding?.menuTabView?.visibility = (View.GONE)

                    activity.binding?.toolbar?.visibility = View.VISIBLE
                }
            }
            else -> {
                // A null value goes to the else branch, which keeps any navigation actions stored
                // earlier.
                val nav = value as NavigationActions?
                var searchIconsVisibility = View.VISIBLE
                //searchbox
                if (nav != null && nav.buttons != null) {
                    activity.binding?.headerContent?.root?.let { searchSection ->
                        if (!activity.isResMenuLocal()) {
                            if (activity.appBarState == AppBarStateChangeListener.State.COLLAPSED && nav.searchConfig?.titleData?.text.isNullOrEmpty().not()) {
                                searchIconsVisibility = View.GONE
                            }
                        } else
                            searchIconsVisibility = View.GONE

                        searchSection.visibility = searchIconsVisibility
                    }
                    // When buttons are present, the footer's minimum height is cleared to the zero
                    // dimension.
                    activity.binding?.footerLayout?.setMinHeight(
                        ResourceHelper.getDimensionPixelSize(
                            R.dimen.dimen_0
                        )
                    )
                    activity.navigationActions = nav
                    // hasPendingUpdate is true only when the search config supplies non-empty
                    // title text.
                    activity.hasPendingUpdate = nav.searchConfig?.titleData?.text.isNullOrEmpty().not()
                    val microPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    val bottomPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.size7)
                    val topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.size3)

                    // Each of the five header sections has its action view hidden and its icon
                    // padded with the femto spacing on both sides, size3 on top and size7 at the
                    // bottom.
                    activity.binding?.headerContent?.let { searchSections ->
                        for (section in listOf(
                            searchSections.firstSection,
                            searchSections.secondSection,
                            searchSections.thirdSection,
                            searchSections.fourthSection,
                            searchSections.fifthSection
                        )) {
                            section.actionView.visibility = View.GONE
                            section.iconView.setPadding(
                                microPadding, topPadding, microPadding, bottomPadding
                            )
                        }
                    }
                    // Handler() uses the calling thread's Looper. The header re-measures 100 ms
                    // later, after the visibility and padding changes above have been applied.
                    Handler().postDelayed({
                        activity.binding?.headerContent?.root?.requestLayout()
                    }, 100)
                } else {
                    // The larger size_42 minimum height is applied only if no navigation actions
                    // were stored by an earlier update, so a later null value does not reapply it.
                    if (activity.navigationActions == null)
                        activity.binding?.footerLayout?.setMinHeight(
                            ResourceHelper.getDimensionPixelSize(
                                R.dimen.size_42
                            )
                        )
                    activity.setupSearchApproachUI()
                }

                // The header image is shown, loaded and then sized through ImageUtils with the
                // 2.5f and size40 arguments. With no navigation value or no image, the view is
                // hidden.
                if (nav?.headerImage != null) {
                    activity.binding?.roundedImage?.visibility = View.VISIBLE
                    activity.binding?.roundedImage?.let { imageView ->
                        loadZImageAndToggleVisibility(
                            imageView,
                            ZImageData.create(nav.headerImage),
                            null
                        )
                    }
                    activity.binding?.roundedImage?.let { imageView ->
                        ImageUtils.setImageSize(
                            imageView,
                            nav.headerImage,
                            2.5f,
                            R.dimen.size40
                        )
                    }
                } else
                    activity.binding?.roundedImage?.visibility = View.GONE

                // This runs for both branches. The share icon takes nav.iconColor resolved against
                // the activity and falls back to sushi black when that resolution returns null.
                activity.binding?.shareIcon?.setTextColor(
                    resolveColorData(
                        activity,
                        nav?.iconColor
                    ) ?: ResourceHelper.getColor(R.color.sushi_color_black)
                )
            }
        }
    }
}
