/*
 * Pairs a nullable item id with its maximum allowed quantity.
 */
package com.library.zomato.ordering.menucart.rv.data

class MenuItemMaxQuantityAllowedPayload(val id: String?, val maxQuantity: Int)
