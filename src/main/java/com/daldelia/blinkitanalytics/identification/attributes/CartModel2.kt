package com.daldelia.blinkitanalytics.identification.attributes

/**
 * The cart identity sent with frontend attributes.
 */
data class CartModel2(
    val cartId: String? = null
)
