/*
 * Handles two streams, chosen by mode. In mode 0 it pushes a new item list into the fragment's
 * adapter, replays the layout animation and stops the swipe-refresh spinner. Any other mode
 * resolves an ActionItemData against the fragment's activity.
 */
package com.application.zomato.pro.planPage.v2.view

import androidx.lifecycle.Observer
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PlanPageListObserver(private val fragment: ProPlanPageV2Fragment, private val mode: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val items = value as List<UniversalRvData>?
                val adapter = fragment.adapter
                // A null list and an empty list both clear the adapter.
                if (items.isNullOrEmpty()) {
                    adapter?.clearItems()
                } else {
                    adapter?.replaceItems(items)
                }
                fragment.recyclerView?.scheduleLayoutAnimation()
                // Ending the refresh here covers both the cleared and the replaced outcome, and it
                // runs even when the adapter is null.
                fragment.swipeRefreshLayout?.isRefreshing = false
            }
            else -> {
                val data = value as ActionItemData?
                data?.let {
                    // The action is dropped, not queued, when the fragment is detached or its
                    // activity is finishing or destroyed.
                    if (fragment.isAdded) {
                        val activity = fragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            resolveActionItem(activity, it, null)
                        }
                    }
                }
            }
        }
    }
}
