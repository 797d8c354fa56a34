package com.zomato.ui.lib.utils.rv.pulltorefresh

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An interface to capture different interactions of the recycler view. These
 * interaction can be capturing of drag state changes, refresh completed
 */
interface PullToRefreshInteraction {

    /**
     * Callback that will be called when the user releases a full pull to refresh
     */
    fun onRefreshTriggered(
        fragment: FragmentActivity,
        universalRvData: UniversalRvData,
        adapter: UniversalAdapter
    )

    /**
     * Will be notified to update the state of the view depending on the
     * state of the drag
     */
    fun onDragStateChanged(released: Boolean)
}
