/*
 * Adapts a list of TabData to a fragment pager and to the custom tab layout. Titles, images and
 * selection come from tabList, while fragments, their ids and their positions after a change are
 * all left to fragmentProvider. tabList is a var, so a caller can replace it and then notify the
 * pager.
 */
package com.application.zomato.newRestaurant.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.library.zomato.ordering.data.TabData
import com.zomato.ui.android.tabs.customtablayout.TabItemData

class TabsPagerAdapter(
    fragmentManager: FragmentManager,
    var tabList: List<TabData>,
    private val fragmentProvider: TabItemData.TabFragmentPagerAdapter
) : FragmentPagerAdapter(fragmentManager), TabItemData.TabDataProvider {
    override fun getTabData(position: Int): TabItemData {
        return TabItemData(
            title = tabList[position].title,
            image = tabList[position].tabTopImageData,
            selected = tabList[position].isSelected ?: false
        )
    }

    override fun getCount(): Int = tabList.size

    override fun getItemPosition(`object`: Any): Int = fragmentProvider.getItemPosition(`object`)

    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position].title?.text
    }

    /**
     * Throws NullPointerException if the provider returns no fragment for this position.
     */
    override fun getItem(position: Int): Fragment = fragmentProvider.getItem(position)!!

    override fun getItemId(position: Int): Long = fragmentProvider.getTabItemId(position)
}
