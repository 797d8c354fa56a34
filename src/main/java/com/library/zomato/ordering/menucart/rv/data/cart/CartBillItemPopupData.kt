/*
 * Pairs a popup title with its OrderItem list and a bold right-text flag, off by default.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem

import java.util.ArrayList

class CartBillItemPopupData(val title: String,
                            val popUpItems: ArrayList<OrderItem>,
                            val showBoldRightText: Boolean = false)
