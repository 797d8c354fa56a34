/*
 * Row view model for a horizontal list of deep-link buttons. setItem rebuilds one child view model
 * per button, pairing each with a listener that holds this view model and that button's data.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class HorizontalDeepLinkListButtonListVM(
    val restaurantActions: RestaurantActions
): RecyclerItemViewModel<Any?>() {

    var listData: HorizontalDeeplinkButtonListData? = null

    val cuisineVMList: ArrayList<DeepLinkButtonViewModel> by lazy { ArrayList<DeepLinkButtonViewModel>() }

    override fun setItem(item: Any?) {
        // A null item leaves listData null and the child list empty.
        listData = item as HorizontalDeeplinkButtonListData?

        cuisineVMList.clear()
        listData?.list?.forEach {
            cuisineVMList.add(DeepLinkButtonViewModel(it, DeepLinkListButtonListener(this, it)))
        }
        notifyChange()
    }

}
