/*
 * Function object that passes possibly null header data, with the fragment's billViewHolder and
 * loadingView, to bindHeaderViewHolder.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class BillHeaderBinder(
    private val fragment: BaseCartFragment
) : (CartHeaderData?) -> Unit {
    override fun invoke(headerData: CartHeaderData?) {
        fragment.bindHeaderViewHolder(fragment.billViewHolder, headerData, fragment.loadingView)
    }
}
