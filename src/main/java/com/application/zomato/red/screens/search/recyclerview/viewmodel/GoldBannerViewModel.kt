/*
 * Holds the ItemGoldBannerData for the gold banner row, which GoldBannerClickHandler reads on tap.
 * setItem stores a non-null item and calls notifyChange; a null item keeps the previous data and
 * triggers no update.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.screens.search.recyclerview.ItemGoldBannerData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class GoldBannerViewModel(interaction: GoldBannerInteraction?) : RecyclerItemViewModel<Any?>() {
    var data: ItemGoldBannerData? = null

    override fun setItem(item: Any?) {
        val bannerData: ItemGoldBannerData? = item as ItemGoldBannerData?
        bannerData?.let {
            data = it
            notifyChange()
        }
    }

    interface GoldBannerInteraction {
        fun onDeeplinkClick()
        fun onActionClick()
    }
}
