/*
 * Pairs a display type with an optional untyped extra payload.
 */
package com.application.zomato.newRestaurant.uiHelpers

data class RestaurantKnowMoreDisplayData(val displayDataType: RestaurantKnowMoreDisplayDataType, val extraData: Any? = null)
