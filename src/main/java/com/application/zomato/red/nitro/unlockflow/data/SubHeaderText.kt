/*
 * A subheader text row: the caller's colour goes to the constructor, and gravity is set in init.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class SubHeaderText(text: CharSequence, color: Int, gravity: Int) : ItemResTextData(text, 1, color, 0, 0, 0) {
    init {
        this.gravity = gravity
    }
}
