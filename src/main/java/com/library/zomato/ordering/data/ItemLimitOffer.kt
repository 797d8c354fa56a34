/*
 * Contract for types exposing an item limit that may be null.
 */
package com.library.zomato.ordering.data

interface ItemLimitOffer {
    val itemLimit: Int?
}
