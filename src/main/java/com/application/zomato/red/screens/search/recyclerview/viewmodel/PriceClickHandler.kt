/*
 * Click action for a price row: execute reads the deeplink from the view model's current
 * PlanDetailRVData and checks whether it is non-null.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.zomato.ui.android.internal.listeners.DelayedClickListener

class PriceClickHandler(val viewModel: PriceViewModel) : DelayedClickListener.Action2 {
    override fun execute() {
        viewModel.let {
            val deeplink = it.data.deeplink

            if (deeplink != null) {
                // No action is taken for the deeplink here
            }
        }
    }
}
