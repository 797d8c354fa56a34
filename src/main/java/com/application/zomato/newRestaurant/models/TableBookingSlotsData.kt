/*
 * Restaurant-page row that holds optional deal slot containers and table finder data; getType
 * returns 130.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.android.book.models.TableFinderData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.zdatakit.restaurantModals.DealSlot
import java.util.ArrayList

/**
 * Both fields are var, so the same row object can be given new slots or finder data after it is
 * created.
 */
class TableBookingSlotsData(var dealSlotList: ArrayList<DealSlot.Container>?, var tableFinderData: TableFinderData) : CustomRestaurantData {
    override fun getType() = 130
}
