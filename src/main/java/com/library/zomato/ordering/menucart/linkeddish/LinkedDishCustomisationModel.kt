/*
 * Serializable option for one linked dish: title, prices, description, dietary tag URL, images,
 * checked state and item id. Every field has a default, so partial data can still be built.
 */
package com.library.zomato.ordering.menucart.linkeddish

import com.library.zomato.ordering.data.DisplayPriceEntities
import com.zomato.ui.android.restaurantCarousel.Media
import java.io.Serializable

class LinkedDishCustomisationModel(
    val title: String? = null,
    val price: String? = null,
    val strikeOffPrice: String? = null,
    val description: String? = null,
    val isChecked: Boolean = false,
    val itemId: String? = null,
    val resultantDietaryTagUrl: String? = null,
    val images: List<Media>? = null,
    val itemDisplayPriceEntities: DisplayPriceEntities? = null,
) : Serializable
