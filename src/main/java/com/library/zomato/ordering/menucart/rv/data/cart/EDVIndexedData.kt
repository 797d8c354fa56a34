/*
 * Pairs a value of any type with an integer index, both fixed at construction.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

class EDVIndexedData<T>(
    val index: Int,
    val data: T
)
