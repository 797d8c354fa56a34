/*
 * Two named integer constants, 1 and 2, for shared UI code.
 */
package com.application.zomato.newRestaurant.uiHelpers

class RestaurantKnowMoreUiConstants {
    companion object {
        const val VALUE_ONE = 1
        const val VALUE_TWO = 2
    }
}
