/*
 * Row model for an empty section with optional description and action text; REVIEW is the only
 * view kind defined.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class EmptySectionData(val emptyViewType: EmptyViewType?): CustomRestaurantData {

    var emptyErrorDesc:String? = null

    var emptyActionText: String? = null

    override fun getType(): Int {
        // A constant type code that differs from the codes of the other row models in this
        // package.
        return 157
    }

    enum class EmptyViewType{
        REVIEW
    }
 }
