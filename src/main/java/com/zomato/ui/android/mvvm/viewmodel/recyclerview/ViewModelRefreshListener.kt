/*
 * Acts as a DelayedClickListener.Action2 for a tile view model. execute calls onRefreshStart and
 * then onRefreshEnd immediately, with nothing in between.
 */
package com.zomato.ui.android.mvvm.viewmodel.recyclerview

import com.zomato.ui.android.internal.listeners.DelayedClickListener

class ViewModelRefreshListener(val viewModel: HRVRestaurantViewModel<Any>) : DelayedClickListener.Action2 {
    override fun execute() {
        viewModel.onRefreshStart()
        viewModel.onRefreshEnd()
    }
}
