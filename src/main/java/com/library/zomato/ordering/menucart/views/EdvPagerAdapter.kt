/*
 * Supplies a fixed number of pages to a ViewPager, each a new EDVCustomisationFragment that
 * receives its own page index.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class EdvPagerAdapter(manager: FragmentManager, private val count: Int) :
    FragmentStatePagerAdapter(manager) {
    override fun getCount(): Int {
        return count
    }

    override fun getItem(position: Int): Fragment {
        val fragment = EDVCustomisationFragment()
        val bundle = Bundle()
        // The index goes in the arguments bundle rather than a field, so it survives when the
        // state adapter destroys and recreates the fragment.
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }
}
