/*
 * Binds one banner-update item to a recycler row: setItem stores the item, which may be null, then
 * refreshes all bindings.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ResBannerUpdateViewModel : RecyclerItemViewModel<ItemResBannerUpdateData>() {

    var bannerUpdateData: ItemResBannerUpdateData? = null

    override fun setItem(item: ItemResBannerUpdateData?) {
        bannerUpdateData = item
        notifyChange()
    }
}
