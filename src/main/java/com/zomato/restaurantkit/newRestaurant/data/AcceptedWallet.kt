/*
 * Holds a wallet's name and image as read by Gson; both start null and can only be set by Gson or
 * by this class itself.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AcceptedWallet : Serializable {
    @SerializedName("name")
    @Expose
    var name: String? = null
        private set

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set
}
