package com.library.zomato.ordering.home

import com.library.zomato.ordering.home.tracking.ImpressionTracker
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR

class HorizontalSnapTrackingListener : BaseHorizontalListSnapVR.SnapPositionListener {
    /**
     * Each snap change passes the item looked up by position to ImpressionTracker; null data or
     * list passes null.
     */
    override fun onSnapPositionChanged(position: Int, itemsSize: Int, data: BaseHorizontalSnapRvData?) {
        ImpressionTracker.trackImpressions(
            data?.horizontalListItems?.let { getItemAt(position, it) }
        )
    }
}
