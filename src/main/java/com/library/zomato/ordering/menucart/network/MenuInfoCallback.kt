/*
 * Receives a menu fetch result: the menu with the order to restore, or a throwable.
 */
package com.library.zomato.ordering.menucart.network

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.models.OrderDetails2

interface MenuInfoCallback {
    fun onSuccess(menuInfo: ZMenuInfo, orderDetails: OrderDetails2?)
    fun onFailure(throwable: Throwable)
}
