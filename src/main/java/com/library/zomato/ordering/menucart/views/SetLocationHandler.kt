/*
 * Passes the cart location, including null, to the fragment's setter unchanged, with no check on
 * the activity or the value.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import kotlin.jvm.internal.Lambda

/*
    Passes the cart location to the fragment.
 */
internal class SetLocationHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<CartLocationData?, Unit> {
    override fun invoke(cartLocationData: CartLocationData?) {
        fragment.setLocation(cartLocationData)
    }
}
