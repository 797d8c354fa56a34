package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData

/**
 * The title/subtitle header (or footer) row of one restaurant page section.
 */
class RestaurantSectionHeaderData(
    title: String?,
    subTitle: String?,
    actionText: String?,
    showSeparator: Boolean
) : HeaderItemData(title, subTitle, actionText, showSeparator)
