package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

/**
 * Section header text; textColor is applied after the superclass constructor runs.
 */
class EditorialSectionHeaderData(text: String, textColor: Int) :
    ItemResTextData(text, 2, -2147483647, 0, 0, 0) {

    init {
        this.textColor = textColor
    }
}
