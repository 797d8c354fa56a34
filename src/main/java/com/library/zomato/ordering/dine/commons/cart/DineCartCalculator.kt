/*
 * One pricing step turning an item price and a total into an Int.
 */
package com.library.zomato.ordering.dine.commons.cart

interface DineCartCalculator {
    fun apply(itemWithPrice: Int, totalPrice: Int): Int
}
