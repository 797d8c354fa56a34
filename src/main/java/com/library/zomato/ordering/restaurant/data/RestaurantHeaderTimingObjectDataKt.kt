/*
 * Builds a TimingObject from the four fields, in declared order.
 */
package com.library.zomato.ordering.restaurant.data

import com.zomato.zdatakit.restaurantModals.TimingObject

fun RestaurantHeaderTimingObjectData.getTimingObject() : TimingObject = TimingObject(timing, days, timingData, daysData)
