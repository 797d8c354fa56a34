package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The cart's item and action streams, read from the shared menu-cart repository.
 */
object CartItemStateUtils {

    /**
     * REVIEW (guess): the order items the repository reports as updated.
     */
    fun getOrderItemsLiveData(source: LiveData<ArrayList<OrderItem>>): LiveData<ArrayList<OrderItem>> = source

    /**
     * REVIEW (guess): the action items the repository emits for the cart to run.
     */
    fun getCartActionHolderLiveData(sharedModel: MenuCartRepo): LiveData<ActionItemData> =
        sharedModel.actionItemDataLD
}
