/*
 * Click action for the gold banner row: execute reads the deeplink from the view model's current
 * ItemGoldBannerData and checks that it is non-null and non-empty. When the data is null, it
 * returns before reading the deeplink.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.zomato.ui.android.internal.listeners.DelayedClickListener

class GoldBannerClickHandler(val viewModel: GoldBannerViewModel) : DelayedClickListener.Action2 {
    override fun execute() {
        viewModel.let {
            it.data?.let { data ->
                val deeplink = data.deeplink

                if (deeplink?.isNotEmpty() == true) {
                    // No action is taken for the deeplink here
                }
            }
        }
    }
}
