/*
 * Declares the cart data source for the pay flow. It exposes the menu cart and the server state
 * carried between cart fetches, meaning the postback params, current config and last cart page. It
 * also has helpers that turn the local cart into JSON strings for requests. Both suspend fetches
 * return a Resource holding either the response or an error message.
 */
package com.application.zomato.zomatoPayV3.network

import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.commons.network.Resource

interface ZomatoPayV3CartRepo {
    val menuCart: MenuCartRepo?
    val postBackParams: String?
    val currentConfig: String?
    val cartPageResponse: ZomatoPayV3CartPageResponse?
    fun getMap(): HashMap<String, String>?
    fun getPageSource(): String?
    val resId: Int
    fun getItemsJson(): String
    fun getOrderJson(): String
    fun getTotalAmount(): String
    fun addParams(params: HashMap<String, String>)
    fun setExtraParams(params: HashMap<String, String>?)
    fun getExtraParams(): HashMap<String, String>?
    fun addOrderItem(orderItem: OrderItem)
    fun removeOrderItem(orderItem: OrderItem)
    suspend fun fetchCart(params: HashMap<String, String>?): Resource<ZomatoPayV3CartPageResponse>
    suspend fun fetchPaymentConfirmationDialogData(): Resource<ZomatoPayPaymentConfirmationResponse>
}
