/*
 * Builds one GoldHistoryFragment page per tab in the fetched HistoryHeaderData. Each page is
 * titled with its tab's title and gets that tab's apiParams string as a fragment argument.
 */
package com.application.zomato.gold.newgold.history

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class GenericTabsPagerAdapter(
    fm: FragmentManager,
    private val genericTabsResponse: HistoryHeaderData
) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount() = genericTabsResponse.tabs.count()

    override fun getPageTitle(position: Int) = genericTabsResponse.tabs[position].title

    /**
     * A new fragment is built on each call. The tab's apiParams reach it only through the "params"
     * argument key.
     */
    override fun getItem(position: Int): Fragment {
        val params = genericTabsResponse.tabs[position].apiParams
        val fragment = GoldHistoryFragment()
        val bundle = Bundle()
        bundle.putString("params", params)
        fragment.arguments = bundle
        return fragment
    }

}
