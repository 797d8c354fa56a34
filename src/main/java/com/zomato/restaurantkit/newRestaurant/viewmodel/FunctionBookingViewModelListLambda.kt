/*
 * Singleton zero-argument function; each invoke returns a new empty ArrayList, so no two calls
 * share a list.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import kotlin.jvm.internal.Lambda

internal object FunctionBookingViewModelListLambda :
        Lambda<ArrayList<Any>>(0), Function0<ArrayList<Any>> {
    override fun invoke(): ArrayList<Any> {
        return arrayListOf()
    }
}
