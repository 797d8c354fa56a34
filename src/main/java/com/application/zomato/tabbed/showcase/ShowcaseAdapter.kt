/*
 * Supplies one ShowcaseFragment per snippet item. Each item is stored as a Serializable in the
 * fragment's arguments, under the key the fragment reads back in onCreate. The !! throws for a
 * position outside the list, but ViewPager2 asks only for positions below getItemCount.
 */
package com.application.zomato.tabbed.showcase

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ShowcaseAdapter(fm: FragmentManager, lifeCycle: Lifecycle, private val items: List<UniversalRvData>) : FragmentStateAdapter(fm, lifeCycle) {

    override fun createFragment(position: Int): Fragment {
        val data = items.getOrNull(position)!!
        return ShowcaseFragment().apply {
            this.arguments = Bundle().apply {
                this.putSerializable(ShowcaseFragment.snippetKey, data)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
