/*
 * Carries a restaurant id, a nullable string read from res_id, for adding a photo.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantAddPhotoData(

        @SerializedName("res_id")
        @Expose
        val resId: String? = null
) : Serializable
