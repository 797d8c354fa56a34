/*
 * Wraps restaurant info as a list row type, so the cart list can show it.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.menucart.models.CartResInfoData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartRestaurantData(val data: CartResInfoData) : UniversalRvData
