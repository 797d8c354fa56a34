/*
 * Row model with view type 144 whose title and subtitle strings are computed again on every read.
 * Changing either mutable field therefore updates the text on the next bind.
 */
package com.application.zomato.newRestaurant.models

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class ResBeenHereData(
        var isBeenHereMarked: Boolean,
        var beenHereCount: Int
) : BaseRestaurantData(), CustomRestaurantData {

    override fun getType(): Int = 144

    val title: String
    get() {
        return if (isBeenHereMarked) {
            ResourceHelper.getString(R.string.you_have_been_here)
        } else ResourceHelper.getString(R.string.have_you_been_here)
    }

    val subTitle: String
    get() {
        // A zero or negative count asks the user to be first, a count of 1 uses the singular
        // string, and a count such as 7 fills the plural string with 7.
        return if (beenHereCount <= 0) {
            ResourceHelper.getString(R.string.be_first_one_been_here)
        } else if (beenHereCount == 1) {
            ResourceHelper.getStringWithInt(R.string.person_been_here, beenHereCount)
        } else {
            ResourceHelper.getStringWithInt(R.string.people_been_here, beenHereCount)
        }
    }

}
