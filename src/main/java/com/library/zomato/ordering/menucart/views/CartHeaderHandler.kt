/*
 * Takes the restaurant header, which may be null, and passes it unchanged to the fragment's
 * setter.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CartResHeader
import kotlin.jvm.internal.Lambda

/*
    Passes the restaurant header to the fragment.
 */
internal class CartHeaderHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<CartResHeader?, Unit> {
    override fun invoke(cartResHeader: CartResHeader?) {
        fragment.setCartResHeader(cartResHeader)
    }
}
