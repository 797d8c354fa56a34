/*
 * Contract for any type exposing a nullable whole-number minimum order.
 */
package com.library.zomato.ordering.data

interface MinOrderOffer {
    val minOrder: Int?
}
