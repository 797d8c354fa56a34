/*
 * Forwards clicks on timeline header actions to the app's ordering host, but only for a non-null
 * action while the fragment is attached and its activity is neither finishing nor destroyed; if no
 * ordering host is set, the click does nothing.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.ZDineTimelineHeader
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TimelineHeaderActionListener(private val fragment: DineTimelineFragment) : ZDineTimelineHeader.Interaction {

    override fun onActionClick(item: ActionItemData?) {
        val data = item
        if (data == null){
            return
        }
        if (!fragment.isAdded){
            return
        }
        val activity = fragment.activity
        if(activity == null || activity.isFinishing || activity.isDestroyed){
            return
        }
        OrderingUtils.orderingHost?.handleItemAction(activity, data, null)
    }
}
