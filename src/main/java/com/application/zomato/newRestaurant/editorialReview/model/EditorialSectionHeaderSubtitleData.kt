/*
 * Section header subtitle text item built from a string with fixed style arguments.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class EditorialSectionHeaderSubtitleData(text: String): ItemResTextData(text, 4, 11, 0, 0, 0)
