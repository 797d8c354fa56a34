/*
 * Feeds the restaurant page's pager and its bottom navigation from one tab list: createTab builds
 * each bottom tab's look, and getItem builds the page fragment for a tab's id using a bundle from
 * TabBundleProvider. Each page is keyed by its tab's hash code, which getItemId returns and
 * getItemPosition matches against lazy stub fragments, so a page can keep its place when tabs
 * move. When a page is destroyed, its state is saved by position and its removal is queued on a
 * transaction that finishUpdate commits; getItem reapplies that state later. notifyDataSetChanged
 * drops all saved states and cached fragments so a new tab list starts fresh.
 */
package com.application.zomato.newRestaurant.tabs

import android.os.Bundle
import android.os.Parcelable
import android.util.ArrayMap
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationTab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.Tab
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.TextSizeData
import unnamed.ViewBuilderUtils

class RestaurantPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val dataInitializer: TabBundleProvider,
) : FragmentPagerAdapter(fragmentManager), BottomNavigationTab.TabFactory {

    /**
     * Saved fragment states keyed by pager position, not by tab; destroyItem fills it, getItem
     * reads it and notifyDataSetChanged empties it.
     */
    private val savedStates: ArrayMap<Int, Fragment.SavedState> = ArrayMap()
    /**
     * Fragments made by getItem, keyed by position, for getFragment; a later getItem for the same
     * position replaces the entry.
     */
    private val fragments = SparseArray<Fragment>()
    /**
     * One open removal transaction shared by successive destroyItem calls until finishUpdate
     * commits it.
     */
    private var currentTransaction: FragmentTransaction? = null
    /**
     * True only while notifyDataSetChanged runs, so items destroyed by that refresh do not save
     * state that was just cleared.
     */
    private var dataSetChanging = false

    /**
     * Must be set before createTab, which dereferences it with !!; getCount reports 0 while it is
     * null.
     */
    var tabs: List<Tab>? = null

    /**
     * A missing active or inactive image becomes an empty string, and parseColor gets sushi_black
     * or sushi_grey_500 as the default for the tab's state colours.
     */
    override fun createTab(position: Int): BottomNavigationTab =
        BottomNavigationTab(
            tabs!![position].id,
            tabs!![position].trackId,
            position,
            tabs!![position].title,
            tabs!![position].rightTitle,
            tabs!![position].images?.active?.encodedData ?: "",
            tabs!![position].images?.inactive?.encodedData ?: "",
            tabs!![position].contentDescription,
            AppNavigator.parseColor(
                ResourceHelper.getColor(R.color.sushi_black),
                tabs!![position].activeStateColor
            ),
            AppNavigator.parseColor(
                ResourceHelper.getColor(R.color.sushi_grey_500),
                tabs!![position].inactiveStateColor
            ),
            tabs!![position].images?.image,
            tabs!![position].tag,
            tabs!![position].bottomTabAnimations?.initial,
            tabs!![position].bottomTabAnimations?.active,
            tabs!![position].bottomTabAnimations?.inactive,
            tabs!![position].shouldShowTabSeparator
        )

    /**
     * Both states return the same bold, 400 size, so a label keeps its size when selected.
     */
    override fun getInactiveTextSize(): TextSizeData {
       return TextSizeData("bold","400")
    }

    override fun getActiveTextSize(): TextSizeData {
        return TextSizeData("bold","400")
    }

    /**
     * Saves the fragment's state before it is removed; only added fragments can be saved, so
     * others leave any earlier entry untouched.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        if (currentTransaction == null) {
            currentTransaction = ViewBuilderUtils.beginTransaction(
                fragmentManager,
                fragmentManager
            )
        }
        val fragment = `object` as? Fragment
        if (fragment?.isAdded == true && !dataSetChanging) {
            savedStates[position] = fragmentManager.saveFragmentInstanceState(fragment)
        }
        currentTransaction?.remove(`object` as Fragment)
    }

    /**
     * Commits the pending transaction once, then clears it so the next destroyItem begins a new one.
     */
    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        if (currentTransaction != null) {
            currentTransaction!!.commitNowAllowingStateLoss()
            currentTransaction = null
        }
    }

    override fun getCount() = tabs?.size ?: 0

    override fun getItemPosition(`object`: Any): Int {
        // Example: after a reorder moves the tab a stub was built for from index 0 to index 2, the
        // hash match returns 2 and the stub is told to invalidate; with no match the item is
        // dropped.
        if (`object` is LazyStubFragment) {
            val id = tabs?.indexOfFirst {
                it.hashCode().toLong() == `object`.stubHashCode
            } ?: -1
            if (id > -1) {
                `object`.shouldInvalidate()
                return id
            }
        }
        // POSITION_NONE: the pager drops this item and creates it again
        return -2
    }

    override fun notifyDataSetChanged() {
        savedStates.clear()
        fragments.clear()
        dataSetChanging = true
        try {
            super.notifyDataSetChanged()
        } finally {
            dataSetChanging = false
        }
    }

    /**
     * Returning null leaves the pager nothing of this adapter to restore; saved states live only
     * in savedStates.
     */
    override fun saveState(): Parcelable? = null

    override fun getItem(position: Int): Fragment {
        // A null tab list and an unknown tab id both end in IllegalArgumentException.
        val tab = tabs?.get(position) ?: throw IllegalArgumentException()

        val data = dataInitializer.getTabBundle(tab.id)
        val id = tab.id
        val fragment = if (id == TabEnum.TAB_TYPE_RES_HOME.id) {
            RestaurantFragment().apply { arguments = data }
        } else if (id == TabEnum.TAB_TYPE_PHOTOS.id || id == TabEnum.TAB_TYPE_IMAGE_MENU.id ||
            (id == TabEnum.TAB_TYPE_REVIEW.id ||
                id == TabEnum.TAB_TYPE_RES_TEXT_MENU.id)
        ) {
            ObpBaseFragment().apply { arguments = data }
        } else {
            null
        } ?: throw IllegalArgumentException()

        // Writes this position's item id, the tab's hash code, into the arguments through
        // updateHashCodeInBundle.
        fragment.arguments = fragment.updateHashCodeInBundle(fragment.arguments, getItemId(position))
        fragments.put(position, fragment)
        val fss = savedStates[position]
        // State is applied only to a fragment that is not yet added, because setInitialSavedState
        // cannot be used after that.
        if (fss != null && !fragment.isAdded) {
            fragment.setInitialSavedState(fss)
        }
        return fragment
    }

    /**
     * Example: with tabs null, position 3 gives id 3; otherwise the tab's hashCode is used, so
     * equal tabs share an id.
     */
    override fun getItemId(position: Int): Long = tabs?.get(position)?.hashCode()?.toLong() ?: position.toLong()

    /**
     * Returns null for a position that getItem has not built since the last notifyDataSetChanged.
     */
    fun getFragment(position: Int) = fragments.get(position, null)

    interface TabBundleProvider {
        fun getTabBundle(tabId: String): Bundle
    }
}
