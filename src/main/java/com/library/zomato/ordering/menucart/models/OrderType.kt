/*
 * Three order modes, each carrying a lowercase string in deliveryModePickup.
 */
package com.library.zomato.ordering.menucart.models

enum class OrderType(val deliveryModePickup: String) {
    PICKUP("pickup"),
    DELIVERY("delivery"),
    DINEOUT("dineout")
}
