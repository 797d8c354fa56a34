/*
 * A Serializable Gson wrapper whose only field is the nested "red" object as RedData, null when
 * that key is absent.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MembershipDetails(
        @SerializedName("red")
        @Expose
        val redData: RedData? = null

): Serializable
