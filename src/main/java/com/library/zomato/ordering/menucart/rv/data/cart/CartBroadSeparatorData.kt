/*
 * List row type with no fields, so an instance carries nothing beyond its class.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartBroadSeparatorData : UniversalRvData
