package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

/**
 * One dish row of a text menu: its name, its price text and its description.
 */
class DailyMenuSectionData(
    val title: String?,
    val priceText: String?,
    val description: String?
) : CustomRestaurantData {

    override fun getType(): Int = CustomRestaurantData.TYPE_RESTAURANT_DAILY_MENU_SECTION
}
