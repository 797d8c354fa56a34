/*
 * Implements SectionInteractions for TabbedRestaurantActivity by passing each call on to the
 * pager's fragments or by switching the activity's loading, error and tab views. List and rating
 * updates go only to the fragment at position 0, and only when it implements RatingInteractions.
 * Messages, headers and suggestions go to every tab that implements SearchInteractions. addItems
 * builds the tabs from the loaded restaurant, wires the pager and bottom bar, picks the first tab
 * and hides the loading views. showTitle shows the error view, and clearItems brings the shimmer
 * back. A null adapter, view model or fragment turns a call into a silent no-op.
 */
package com.application.zomato.newRestaurant.view

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.camera.camera2.internal.k
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.newRestaurant.interactions.RatingInteractions
import com.application.zomato.newRestaurant.interactions.SearchInteractions
import com.application.zomato.newRestaurant.interactions.SectionInteractions
import com.application.zomato.newRestaurant.models.UploadState
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.bottomnavigationbar.TabHighlightData
import com.application.zomato.tabbed.widget.HomeViewPager
import com.library.zomato.ordering.data.BottomContainer
import com.library.zomato.ordering.data.RestaurantTabData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.TabHighlightNetworkData
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

class TabbedRestaurantSectionCallbacks(private val activity: TabbedRestaurantActivity) :
    SectionInteractions {

    /**
     * Visits positions 0 until getCount, and hands the block a null fragment where the adapter has
     * none at that position.
     */
    private fun RestaurantPagerAdapter.forEachTab(block: (fragment: Fragment?) -> Unit) {
        var fragment: Fragment?
        for (i in 0 until getCount()) {
            fragment = getFragment(i)
            block(fragment)
        }
    }

    override fun showMessage(type: String) {
        activity.pagerAdapter?.forEachTab { (it as? SearchInteractions)?.showMessage(type) }
    }

    /**
     * Only the first tab receives section updates; other tabs never see them.
     */
    override fun updateSection(section: Int, items: ArrayList<UniversalRvData>) {
        (activity.pagerAdapter?.getFragment(0) as? RatingInteractions)?.updateSection(
            section,
            items
        )
    }

    override fun updateSectionByKey(key: String, items: ArrayList<UniversalRvData>) {
        (activity.pagerAdapter?.getFragment(0) as? RatingInteractions)?.updateSectionByKey(
            key,
            items
        )
    }

    override fun showRating(data: RestaurantRatingRendererData) {
        (activity.pagerAdapter?.getFragment(0) as? RatingInteractions)?.showRating(data)
    }

    override fun showHeader(state: UploadState) {
        activity.pagerAdapter?.forEachTab {
            (it as? SearchInteractions)?.showHeader(state)
        }
    }

    override fun addItems(items: ArrayList<UniversalRvData>) {
        // This is null until the repository holds a restaurant, and the fallbacks below handle
        // that case.
        val tabs = activity.viewModel?.restaurantRepository?.restaurant?.tabs
        val viewPager: HomeViewPager? = activity.findViewById(R.id.view_pager)
        val bottomNavigationBar: BottomNavigationBar? = activity.findViewById(R.id.bottom_navigation_bar)
        // Setting the offscreen limit to the tab count keeps every page alive; with no tab list it
        // stays at 1.
        viewPager?.offscreenPageLimit = tabs?.size ?: 1
        activity.restaurantTabs = tabs ?: ArrayList()
        // A null or empty tab list becomes a single TAB_TYPE_RES_HOME tab, but only when the list
        // can be cast to MutableList. For example, null tabs become an ArrayList holding just the
        // home tab.
        if (activity.restaurantTabs?.isEmpty() == true) {
            val listOfTabs: MutableList<RestaurantTabData>? =
                (activity.restaurantTabs as? MutableList<RestaurantTabData>)
            listOfTabs?.add(RestaurantTabData().apply {
                this.id = TabEnum.TAB_TYPE_RES_HOME.id
            })
        }
        activity.pagerAdapter?.apply {
            activity.restaurantTabs?.let {
                this.tabs = it
                notifyDataSetChanged()
            }
            activity.intent.extras
        }

        viewPager?.adapter = activity.pagerAdapter
        // This checks the repository's tabs, not restaurantTabs, so the fallback home tab alone
        // still hides the bottom bar.
        if (tabs.isNullOrEmpty()) {
            bottomNavigationBar?.visibility = View.GONE
        } else {
            bottomNavigationBar?.visibility = View.VISIBLE
            for (i in 0 until tabs.size)
                // Each tab starts un-highlighted, using the default highlight data.
                bottomNavigationBar?.highlightTab(
                    i,
                    TabHighlightData(false, TabHighlightNetworkData.getDefault())
                )

            bottomNavigationBar?.setOnTabSelectedListener(activity)
            // viewPager!! throws if the layout has a bottom bar but no view_pager.
            bottomNavigationBar?.let { bnb ->
                val pager = viewPager!!
                // Opens the menu tab first when a "menu" section was requested
                var selectedIndex = 0
                // Scans the requested section types in order. The first "menu" entry that matches
                // an image-menu or text-menu tab picks that tab's index, and "menu" is removed
                // from the list so a later call starts at tab 0 again. Example: tabs [home, text
                // menu] with sectionTypes ["menu"] give selectedIndex 1.
                activity.viewModel?.sectionTypes?.takeIf { !it.isEmpty() }?.also { list ->
                    loop@ for (sectionType in list) {
                        val adapterTabs = activity.pagerAdapter?.tabs ?: continue
                        for ((index, tab) in adapterTabs.withIndex()) {
                            when {
                                sectionType == "menu" && (tab.id == TabEnum.TAB_TYPE_IMAGE_MENU.id || tab.id == TabEnum.TAB_TYPE_RES_TEXT_MENU.id) -> {
                                    activity.viewModel?.sectionTypes?.remove("menu")
                                    selectedIndex = index
                                    break@loop
                                }
                            }
                        }
                    }
                }
                BottomNavigationBar.setupWithViewPager(bnb, pager, selectedIndex)
            }
        }

        activity.findViewById<LinearLayout>(R.id.noContentView)?.visibility = View.GONE
        // With no restaurant tabs this falls back to 2, not to the single fallback tab added
        // above.
        activity.tabCount =
            activity.viewModel?.restaurantRepository?.restaurant?.tabs?.size ?: 2
        // The items are posted 50 ms after the pager and adapter are set up, and the shimmer is
        // hidden 50 ms after that.
        Handler().postDelayed(k(activity, 11, items), 50)
        Handler().postDelayed({ activity.findViewById<LinearLayout>(R.id.shimmerContainer)?.visibility = View.GONE }, 100)
    }

    /**
     * Despite its name, this replaces the shimmer with the error view and shows the message in it.
     */
    override fun showTitle(errorMessage: String) {
        activity.findViewById<LinearLayout>(R.id.shimmerContainer)?.visibility = View.GONE
        activity.findViewById<NoContentView>(R.id.noContentView)?.apply {
            visibility = View.VISIBLE
            setTrackingErrorMessage(errorMessage)
            // viewModel!! throws if the view model is missing while an error is shown.
            val viewModel = activity.viewModel!!
            // When offline the view type is 0; when online it is the view model's pageIndex.
            setNoContentViewType(if (NetworkUtils.isNetworkConnected()) viewModel.pageIndex else 0)
            // Retry reloads through restaurantViewModel, which is separate from the viewModel read
            // above.
            setOnRefreshClickListener(ClickListener { activity.restaurantViewModel?.refreshOrLoadPage() })
        }
    }

    /**
     * Puts the screen back into its loading state, undoing what addItems and showTitle hide.
     */
    override fun clearItems() {
        activity.findViewById<LinearLayout>(R.id.noContentView)?.visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.shimmerContainer)?.visibility = View.VISIBLE
    }

    override fun showBottomContainer(container: BottomContainer?) {
    }

    /**
     * The adapter position is passed on as the index for updateItemAt on the first tab.
     */
    override fun updateButton(adapterPosition: Int, data: ZButtonItemRendererData) {
        (activity.pagerAdapter?.getFragment(0) as? RatingInteractions)?.updateItemAt(adapterPosition, data)
    }

    /**
     * Only index and expanded are passed on; the section number is not used.
     */
    override fun setItemVisibility(section: Int, index: Int, expanded: Boolean) {
        (activity.pagerAdapter?.getFragment(0) as? RatingInteractions)?.setItemExpanded(index, expanded)
    }

    /**
     * Passing null suggestions to every search tab stands in for hiding the bottom container.
     */
    override fun hideBottomContainer() {
        activity.pagerAdapter?.forEachTab {
            (it as? SearchInteractions)?.showSuggestions(null)
        }
    }

    override fun showTabs(tabData: BaseTabSnippet) {
        // NO-OP function
    }

    override fun hideTabs() {
        // NO-OP function
    }

    /**
     * Removal applies only to the first tab's list.
     */
    override fun removeItem(index: Int) {
        (activity.pagerAdapter?.getFragment(0) as? RatingInteractions)?.removeItem(index)
    }
}
