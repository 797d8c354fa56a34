/*
 * Called with cart header data, it passes that data to the fragment's header binding, together
 * with the fragment's header view holder and bottom sheet view.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import kotlin.jvm.internal.Lambda

/*
    Binds the cart header data through the fragment.
 */
internal class CartHeaderBindHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<CartHeaderData?, Unit> {
    override fun invoke(cartHeaderData: CartHeaderData?) {
        fragment.bindHeaderItem(
            fragment.headerViewHolder,
            cartHeaderData,
            fragment.bottomSheetView
        )
    }
}
