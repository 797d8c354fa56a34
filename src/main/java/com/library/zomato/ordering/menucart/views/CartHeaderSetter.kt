/*
 * Function object that passes possibly null cart header data straight to the fragment's
 * bindCartHeader.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class CartHeaderSetter(
    private val fragment: BaseCartFragment
) : (CartHeaderData?) -> Unit {
    override fun invoke(headerData: CartHeaderData?) {
        fragment.bindCartHeader(headerData)
    }
}
