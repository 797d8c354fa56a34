package com.application.zomato.newRestaurant.uiHelpers

/**
 * Describes a range of itemCountToRemove items that starts at index indexToRemove.
 */
data class RestaurantKnowMoreListItemsRemoveData(val indexToRemove: Int,
                                                 val itemCountToRemove: Int)
