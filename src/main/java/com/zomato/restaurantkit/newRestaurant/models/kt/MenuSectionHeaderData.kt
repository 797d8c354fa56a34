package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

/**
 * The header row of one text menu category, showing the category name.
 */
class MenuSectionHeaderData(val title: String?) : CustomRestaurantData {

    override fun getType(): Int = CustomRestaurantData.TYPE_RESTAURANT_MENU_SECTION_HEADER
}
