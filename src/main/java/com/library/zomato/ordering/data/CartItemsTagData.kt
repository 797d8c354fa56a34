package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * The tag shown on the cart's items that CartData carries. Nothing reads a field of it yet, so it
 * holds none.
 */
class CartItemsTagData : Serializable
