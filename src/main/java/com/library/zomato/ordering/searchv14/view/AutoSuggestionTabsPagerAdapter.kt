/*
 * Pages tab fragments supplied by fragmentProvider. The page count comes from items, and page ids
 * come from the provider. fragmentsMap records, by position, each fragment that getItem creates.
 */
package com.library.zomato.ordering.searchv14.view

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.android.tabs.customtablayout.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

class AutoSuggestionTabsPagerAdapter(
    fragmentManager: FragmentManager,
    var items: List<BaseTabSnippetItem>?,
    val fragmentProvider: TabItemData.TabFragmentPagerAdapter,
) : FragmentPagerAdapter(fragmentManager) {
    internal val fragmentsMap: SparseArray<Fragment> by lazy {
        SparseArray<Fragment>()
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(position: Int): Fragment {
        // The provider must return a fragment for every position, because !! throws on null.
        val fragment = fragmentProvider.getItem(position)!!
        // Remembers the fragment created for each position.
        fragmentsMap.put(position, fragment)
        return fragment
    }

    override fun getItemId(position: Int): Long = fragmentProvider.getTabItemId(position)

    override fun getPageTitle(position: Int): CharSequence? = null

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed, so pages are rebuilt on
     * each notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
