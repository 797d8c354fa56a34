package com.application.zomato.newRestaurant.uiHelpers

/**
 * Describes a range of count items that starts at index position.
 */
data class RestaurantKnowMoreListItemsRemoveData(val position: Int,
                                                 val count: Int)
