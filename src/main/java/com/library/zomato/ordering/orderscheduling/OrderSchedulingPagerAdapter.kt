/*
 * Supplies one OrderSchedulingTabFragment for each entry of the tab list. Each fragment gets its
 * tab's items, the shared config, the position callback and its own page index.
 */
package com.library.zomato.ordering.orderscheduling

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.library.zomato.ordering.orderscheduling.data.SchedulingItemConfig
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeTabData
import com.zomato.ui.atomiclib.utils.getItemAt

class OrderSchedulingPagerAdapter(
    fragmentManager: FragmentManager,
    val list: List<SchedulingTimeTabData>,
    val config: SchedulingItemConfig?,
    val onPosChanged: (Int) -> Unit
) :
    FragmentStatePagerAdapter(fragmentManager, 1) {

    override fun getCount() = list.size

    override fun getItem(position: Int): Fragment {

        // If getItemAt yields null, or the tab's list is null, the fragment is built with an empty
        // list.
        return OrderSchedulingTabFragment(
            getItemAt(position, list)?.list ?: ArrayList(),
            onPosChanged,
            config,
            position
        )
    }
}
