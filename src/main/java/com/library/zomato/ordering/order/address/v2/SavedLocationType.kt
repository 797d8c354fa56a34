/*
 * Distinguishes a saved full address from a saved bare location.
 */
package com.library.zomato.ordering.order.address.v2

enum class SavedLocationType {
    TYPE_ADDRESS,
    TYPE_LOCATION
}
