/*
 * Builds a new ZStoriesParentFragment for each page, reading both the page count and each page's
 * piggyback data from the communicator.
 */
package com.library.zomato.ordering.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ZStoriesPagerAdapter2(
    fm: FragmentManager,
    private val pagerAdapterCommunicator: ZStoriesPagerCommunicator
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return pagerAdapterCommunicator.getPageCount()
    }

    override fun getItem(position: Int): Fragment {
        val fragment = ZStoriesParentFragment()
        val bundle = Bundle()
        // The page data goes in as a Serializable fragment argument under the
        // lockdown_piggy_back_data key, so the fragment can read it back when it is recreated.
        bundle.putSerializable(
            "lockdown_piggy_back_data",
            pagerAdapterCommunicator.getPiggybackDataAt(position)
        )
        fragment.arguments = bundle
        return fragment
    }
}
