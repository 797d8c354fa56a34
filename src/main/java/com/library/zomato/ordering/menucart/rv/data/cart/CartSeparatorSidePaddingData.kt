/*
 * Carries no state; the row's type alone decides how the cart list draws it.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartSeparatorSidePaddingData : UniversalRvData
