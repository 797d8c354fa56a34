/*
 * Drives LegendsCalendarFragment from observed emissions, chosen by type: 0 shows the list and
 * swaps in new items, and any other type closes the host activity.
 */
package com.application.zomato.legendsCalendar.view

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.ViewStyleUtils

// type 0 renders page items, any other type closes the screen
class FragmentObserver(val fragment: LegendsCalendarFragment, val type: Int) : Observer<Any> {
    override fun onChanged(data: Any) {
        when (type) {
            0 -> {
                // Type 0 expects a Pair of item list and Boolean; any other payload fails the
                // unchecked casts with a ClassCastException.
                data.let {
                    it as Pair<*, *>
                    val (data1, updateRV) = it
                    fragment.run {
                        recyclerView?.visibility = View.VISIBLE
                        adapter?.replaceItems(data1 as List<UniversalRvData>)
                        // The layout animation replays only when the Boolean is true, so a plain
                        // data refresh does not re-animate.
                        if (updateRV as Boolean) {
                            recyclerView?.scheduleLayoutAnimation()
                        }
                    }
                }
            }
            else -> {
                // Finishing is skipped when the fragment is detached or the activity is already
                // finishing or destroyed.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ViewStyleUtils.getValidActivity(activity)?.finish()
                    }
                }
            }
        }
    }
}
