/*
 * Holds the cart id model, starting at "#-NA". FrontendAttributes registers on it and relays its
 * flushes.
 */
package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.model.CartModel2

class CartAttributes : AttributesBase() {
    var cartModel: CartModel2 = CartModel2(cartId = "#-NA")
}
