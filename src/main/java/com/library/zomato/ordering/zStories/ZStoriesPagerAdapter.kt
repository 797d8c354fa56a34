/*
 * Supplies ViewPager2 with one ZStoriesParentFragment per communicator entry and passes that
 * entry's vibes list as an argument. It also gives each page an id, so FragmentStateAdapter can
 * match its fragments to pages when the data changes.
 */
package com.library.zomato.ordering.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.library.zomato.ordering.zStories.data.ZStoryType4Data
import com.zomato.commons.helpers.CommonExtensions

class ZStoriesPagerAdapter(fm: FragmentActivity, private val pagerAdapterCommunicator: ZStoriesPagerCommunicator) : FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        val fragment = ZStoriesParentFragment()
        val args = Bundle()
        args.putSerializable(
                "vibes_list",
                pagerAdapterCommunicator.getVibesListAt(position)
        )
        fragment.arguments = args
        return fragment
    }

    override fun getItemCount(): Int {
        return pagerAdapterCommunicator.getStoryCount()
    }

    // Stable id from the first story's type-4 id, else the position
    override fun getItemId(position: Int): Long {
        val type4Data =
                pagerAdapterCommunicator.getVibesListAt(position)
                        .vibesList
                        ?.let { CommonExtensions.getOrNull(0, it) }
                        ?.storyPageData as? ZStoryType4Data
        // The id comes from the first story, and only when it is type-4. If that story's id is
        // "a", the page id is "a".hashCode(). With no list, no first story or another page type,
        // position 3 gives 3.
        return type4Data?.id?.hashCode()?.toLong() ?: position.toLong()
    }

    // An id is present when any current page reports it from getItemId
    override fun containsItem(itemId: Long): Boolean {
        // A linear scan: each check calls getItemId, and through it the communicator, for every
        // page.
        for (i in 0 until itemCount) {
            if (getItemId(i) == itemId) return true
        }
        return false
    }

}
