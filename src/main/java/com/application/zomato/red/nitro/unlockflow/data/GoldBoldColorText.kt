/*
 * A text row whose colour comes from the caller; gravity is assigned in init, after
 * ItemResTextData's constructor has run.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class GoldBoldColorText(text: CharSequence, color: Int, gravity: Int) : ItemResTextData(text, 5, color, 0, 0, 0) {
    init {
        this.gravity = gravity
    }
}
