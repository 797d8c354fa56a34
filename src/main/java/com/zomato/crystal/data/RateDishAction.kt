/*
 * Gson-mapped action that carries the optional id of the dish item to rate.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateDishAction (

        @Expose
        @SerializedName("item_id") val itemId: Int?
)
