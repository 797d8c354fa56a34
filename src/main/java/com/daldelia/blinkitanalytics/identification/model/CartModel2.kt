package com.daldelia.blinkitanalytics.identification.model

/**
 * The cart identity sent with frontend attributes.
 */
data class CartModel2(
    val cartId: String? = null
)
