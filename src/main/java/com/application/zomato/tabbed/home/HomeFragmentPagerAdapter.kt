/*
 * Supplies the home screen's view pager with one fragment per entry in tabs and also builds the
 * bottom navigation tab views from the same list. getItem creates a fragment for a position and
 * caches it by position. When the pager destroys a page, destroyItem saves the TabsFragment state
 * under its tab id and queues the fragment's removal. finishUpdate commits that removal, and a
 * later getItem for the same tab id restores the saved state. notifyDataSetChanged drops both
 * caches, and getItemPosition keeps only lazy stub fragments whose hash still matches a tab.
 */
package com.application.zomato.tabbed.home

import android.os.Bundle
import android.util.ArrayMap
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationTab
import com.application.zomato.tabbed.fragment.DiningTabsFragment
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.tab.HomeTabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import android.os.Parcelable
import java.util.HashMap

class HomeFragmentPagerAdapter(val fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager), BottomNavigationTab.TabFactory {
    /**
     * Source for both page fragments and bottom tabs; getCount is 0 while it is null, and
     * createTab logs instead of building.
     */
    var tabs: List<Tab>? = null
    /**
     * Opened lazily by destroyItem so several removals in one pager update share a transaction;
     * finishUpdate commits it and resets it to null.
     */
    var currentTransaction: FragmentTransaction? = null
    /**
     * Fragment instance states keyed by a TabsFragment's tab id argument, filled in destroyItem
     * and read back in getItem; cleared on every notifyDataSetChanged.
     */
    val savedStates: ArrayMap<String?, Fragment.SavedState> by lazy { ArrayMap() }
    /**
     * Last fragment created for each position by getItem; entries are replaced on recreation and
     * only removed by notifyDataSetChanged.
     */
    val fragmentsByPosition: SparseArray<Fragment> by lazy { SparseArray() }

    /**
     * These three act as a one-shot request: getItem applies them to the tab whose type equals
     * selectedTab, then clears subTabTrackId and selectedTab.
     */
    var subTabTrackId: String? = null
    var selectedTab: TabEnum? = null
    var queryParams: HashMap<String, String>? = null
    /**
     * Returned as-is through the TabFactory text size getters; null unless set by the caller.
     */
    var selectedTextSize: TextSizeData? = null
    var unselectedTextSize: TextSizeData? = null

    /**
     * Precondition: pos must index into tabs, or it[pos] throws; when tabs is null nothing is
     * built and the method returns null after reporting.
     */
    override fun createTab(pos: Int): BottomNavigationTab? {

        tabs?.let {

            val tabId = it[pos].tabType.id
            val trackId = it[pos].trackId
            val title = it[pos].title
            val rightTitle = it[pos].rightTitle
            val contentDescription = it[pos].contentDescription
            // The icon is element 1 of the entry mapped from the image id; a missing id, an
            // unmapped id or a null element all give an empty string.
            val activeIcon = it[pos].images?.active?.id?.let { TabIconProvider.iconMap[it]?.get(1) ?: "" } ?: ""
            val inActiveIcon = it[pos].images?.inactive?.id?.let { TabIconProvider.iconMap[it]?.get(1) ?: "" } ?: ""
            // If the tab's color string cannot be used, parseColor is given absolute black as the
            // default colour.
            val activeColor =  AppNavigator.parseColor(ResourceHelper.getColor(R.color.color_absolute_black), it[pos].activeStateColor)
            val inactiveColor =  AppNavigator.parseColor(ResourceHelper.getColor(R.color.color_absolute_black), it[pos].inactiveStateColor)
            val baseBrightImage = it[pos].images?.image
            val logoTag = it[pos].tag
            val shouldShowTabSeparator = it[pos].shouldShowTabSeparator
            val bottomTabAnimations = it[pos].bottomTabAnimations
            val bottomTabAnimationInitialAsset = bottomTabAnimations?.initial
            val bottomTabAnimationActiveAsset = bottomTabAnimations?.active
            val bottomTabAnimationInactiveAsset = bottomTabAnimations?.inactive

            return BottomNavigationTab(tabId,
                trackId,
                pos,
                title,
                rightTitle,
                activeIcon,
                inActiveIcon,
                contentDescription,
                activeColor,
                inactiveColor,
                baseBrightImage,
                logoTag,
                bottomTabAnimationInitialAsset,
                bottomTabAnimationActiveAsset,
                bottomTabAnimationInactiveAsset,
                shouldShowTabSeparator
            )
        } ?: kotlin.run {
            // Dumps both caches into the report so the missing list can be related to adapter
            // state; a failure while printing them falls back to the exception message.
            val error = try {
                "${savedStates.toString()}${fragmentsByPosition}"
            } catch (e: Exception) {
                e.message ?: ""
            }
            // Reported rather than thrown, so the bottom bar gets a null tab instead of a crash.
            CrashReporter.logException(TabListNullException(pos, error))
        }
        return null;
    }

    /**
     * Inner so the message can include getCount(), e.g. "pos: 2, count = 0,  ..." when tabs is
     * null.
     */
    inner class TabListNullException(pos: Int, state: String) :
        IllegalStateException("pos: $pos, count = ${getCount()},  $state")

    override fun getInactiveTextSize(): TextSizeData? = unselectedTextSize

    override fun getActiveTextSize(): TextSizeData? = selectedTextSize

    /**
     * super.destroyItem queues a detach in the base adapter's own transaction; this method
     * additionally queues a full remove in currentTransaction.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)

        currentTransaction = currentTransaction ?: fragmentManager.beginTransaction()
        val fragment = obj as? TabsFragment
        // saveFragmentInstanceState needs a fragment that is still added, so a detached or
        // non-TabsFragment object saves nothing.
        val newFragment = if (fragment != null && fragment.isAdded) fragment else null

        // Keep the state of an added tab fragment so it can be restored when the tab is recreated
        if (newFragment != null) {
            // A fragment without a tab id argument stores its state under a null key, which
            // ArrayMap accepts.
            savedStates[newFragment.getTabIdArgument()] =
                fragmentManager.saveFragmentInstanceState(newFragment)
        }
        // Removal is only queued here; the fragment stays in the manager until finishUpdate
        // commits.
        currentTransaction?.remove(obj as Fragment)
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // Runs after super.finishUpdate has committed the base detach; allowing state loss lets
        // the removal go through even after the host has saved its state.
        currentTransaction?.commitNowAllowingStateLoss()
        currentTransaction = null
    }

    /*
     * The item id is the tab's hash code, falling back to the position when there is no tab.
     */
    override fun getItemId(position: Int): Long {
        // The base adapter builds each fragment's tag from this id, so an equal hash finds the
        // existing fragment and a changed tab gets a new one; getItemPosition compares against the
        // same value.
        return tabs?.get(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    /**
     * May return a fragment that has since been destroyed, because destroyItem does not clear this
     * entry.
     */
    fun getCachedFragment(position: Int) = fragmentsByPosition[position]

    override fun getCount(): Int {
        return tabs?.size ?: 0
    }

    /**
     * Every fragment except a matching LazyStubFragment returns POSITION_NONE, so on
     * notifyDataSetChanged the pager destroys it and asks getItem for a new one.
     */
    override fun getItemPosition(obj: Any): Int {
        (obj as? LazyStubFragment)?.let { reInstatiateFragment ->
            var position: Int = -1
            this.tabs?.forEachIndexed { index, tab ->
                if (position == -1 && tab.hashCode().toLong() == reInstatiateFragment.stubHashCode) {
                    position = index
                }
            }
            if (position > -1) {
                // The stub is kept in the pager but told to invalidate so it can refresh its
                // content.
                reInstatiateFragment.shouldInvalidate()
                return position
            }
        }
        return POSITION_NONE
    }

    override fun notifyDataSetChanged() {
        // Clearing before super matters: the pager recreates pages during super, and stale states
        // or cached fragments from the old list must not be reused.
        savedStates.clear()
        fragmentsByPosition.clear()
        super.notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        tabs?.get(position)?.let { tab ->
            val subTabTrackId: String?
            if (selectedTab == tab.tabType) {
                // Only the tab matching selectedTab receives the sub tab track id; every other tab
                // gets null.
                subTabTrackId = this.subTabTrackId

                //subTabs Case
                tab.subtabs?.forEach { it.queryParams = this.queryParams }

                //subTabsV2 Case
                (tab.subTabsV2?.data as? BaseTabSnippet).also { tabSnippet ->
                    tabSnippet?.items?.forEach {
                        // Exact, case-sensitive match; a null tabDataType never matches, so those
                        // items keep their query params.
                        if (it.tabData?.tabDataType.equals("search_tab_info", false)) {
                            (it.tabData?.data as? HomeTabSnippetData)?.queryParams =
                                this.queryParams
                        }
                    }
                }
                // Cleared after first use, so recreating this tab later will not reapply the same
                // sub tab or query params.
                this.subTabTrackId = null
                this.selectedTab = null
            } else {
                subTabTrackId = null
            }

            val tabFragment: ConsumerLocationFragment? = when {
                // Only tabs with sub tabs (either form) get a fragment; any other tab, or a type
                // absent from the inner when, ends in the IllegalArgumentException below.
                !ListUtils.isNullOrEmpty(tab.subtabs) || tab.subTabsV2 != null -> {
                    when (tab.tabType) {
                        TabEnum.TAB_TYPE_HOME -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_EXPLORE -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        // Go out tabs get a DiningTabsFragment built from a bundle rather than
                        // TabsFragment.newInstance; night mode is always forced off and
                        // sub_tab_track_id is only set when present.
                        TabEnum.TAB_TYPE_GOOUT -> {
                            Bundle().apply {
                                putString("id", tab.tabType.id)
                                putString("track_id", tab.trackId)
                            }.also {
                                it.putBoolean("force_night_mode",
                                    false)
                                subTabTrackId?.let { tabId ->
                                    it.putString("sub_tab_track_id", tabId)
                                }
                            }.let {
                                DiningTabsFragment().apply { arguments = it }
                            }
                        }
                        TabEnum.TAB_TYPE_DINEOUT -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_MEMBERSHIP -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_VIDEOS -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_SEARCH -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_PROFILE -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_TAKEAWAY -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_ORDER_FAVORITE -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_ORDER_HISTORY -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_ORDER_ACCOUNT -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_NIGHTLIFE -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_GOLD_DELIVERY -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_GOLD_DINEOUT -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_DAILY_MENU -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_PLUG_IN -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_GENERIC_SNIPPETS_FI -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_ZOMALAND -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_ZOMATO_AWARDS -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )

                        TabEnum.TAB_TYPE_LEADERBOARD -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_ZOMATO_MONEY -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )

                        // Same bundle shape as the go out branch, but for MoneyTabsFragmentV2.
                        TabEnum.TAB_TYPE_ZOMATO_MONEY_V2 -> Bundle().apply {
                                putString("id", tab.tabType.id)
                                putString("track_id", tab.trackId)
                            }.also {
                                it.putBoolean("force_night_mode",
                                    false)
                                subTabTrackId?.let { tabId ->
                                    it.putString("sub_tab_track_id", tabId)
                                }
                            }.let {
                                MoneyTabsFragmentV2().apply { arguments = it }
                            }
                        TabEnum.TAB_TYPE_OFFERS_TAB -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )

                        TabEnum.TAB_TYPE_CALVIZO -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )

                        TabEnum.TAB_TYPE_ZPL -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        TabEnum.TAB_TYPE_EVENTS_V2 -> TabsFragment.newInstance(
                            tab.tabType.id,
                            tab.trackId,
                            subTabTrackId
                        )
                        else -> null
                    }
                }
                else -> null
            }
            if (tabFragment == null) {
                throw IllegalArgumentException()
            }

            // Stores getItemId(position) in the arguments so that value travels with the fragment,
            // the same one getItemPosition compares tab hashes against.
            tabFragment.arguments =
                tabFragment.updateHashCodeInBundle(tabFragment.arguments, getItemId(position))
            fragmentsByPosition.put(position, tabFragment)

            (tabFragment as? TabsFragment)?.run {
                // A state saved when this tab id was last destroyed is restored only while the
                // fragment is not yet added, since setInitialSavedState throws on an added
                // fragment.
                getTabIdArgument()?.let { savedStates[it] }?.let {
                    if (!isAdded) {
                        setInitialSavedState(it)
                    }
                }
            }
            return tabFragment
        }
        // Reached when tabs is null; an out-of-range position throws from get before this line.
        throw IllegalArgumentException()
    }

    /**
     * The pager receives no adapter state to persist, so savedStates lives only in memory and is
     * not carried through the activity's saved state.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
