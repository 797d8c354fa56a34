package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

/**
 * Section header text in the given colour.
 */
class EditorialSectionHeaderData(text: String, textColor: Int) :
    ItemResTextData(text, 2, textColor, 0, 0, 0)
