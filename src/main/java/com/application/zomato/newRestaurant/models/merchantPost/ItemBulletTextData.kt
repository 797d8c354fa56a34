/*
 * Passes every constructor argument unchanged to ItemResTextData and only changes the reported
 * view type, to 1013.
 */
package com.application.zomato.newRestaurant.models.merchantPost

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

open class ItemBulletTextData(
    text: CharSequence,
    width: Int,
    height: Int,
    forRatio: Int,
    ofFixedWidth: Int,
    cost: Int
) : ItemResTextData(text, width, height, forRatio, ofFixedWidth, cost) {

    override fun getType() = 1013
}
