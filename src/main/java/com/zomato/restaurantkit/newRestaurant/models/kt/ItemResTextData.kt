package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

/**
 * A text row of the restaurant pages: the NitroTextView type and colour type it is styled with,
 * its paddings and the extra line spacing; truncation fields serve the truncatable text row.
 */
open class ItemResTextData @JvmOverloads constructor(
    var text: CharSequence,
    val textViewType: Int,
    val textColor: Int,
    val sidePadding: Int,
    val topPadding: Int,
    val bottomPadding: Int,
    val lineSpacingExtra: Int = 0
) : CustomRestaurantData {

    var gravity: Int = 0

    var shouldSetMovementMethod: Boolean = false

    var truncationLength: Int = 0

    var truncationActionText: CharSequence? = null

    var joiningText: String? = null

    var expanded: Boolean = false

    override fun getType(): Int = CustomRestaurantData.TYPE_TEXT_DATA
}
