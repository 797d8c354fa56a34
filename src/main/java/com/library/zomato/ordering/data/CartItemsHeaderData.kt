package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * The header above the cart's item list that CartData carries. Nothing reads a field of it yet,
 * so it holds none.
 */
class CartItemsHeaderData : Serializable
