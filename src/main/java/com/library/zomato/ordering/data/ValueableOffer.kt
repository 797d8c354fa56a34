/*
 * Gives an offer a nullable value, and getDoubleValue turns a null value into 0.0.
 */
package com.library.zomato.ordering.data

interface ValueableOffer {
    val value: Double?
    fun getDoubleValue() = value ?: 0.0
}
