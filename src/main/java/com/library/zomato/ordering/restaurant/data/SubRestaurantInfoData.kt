/*
 * Gson-read details of a sub-restaurant that map the JSON keys id, name, desc and image onto
 * read-only properties. Each property stays null when its key is absent, and the class is
 * Serializable.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class SubRestaurantInfoData : Serializable {
    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("name")
    @Expose
    val resName: String? = null

    @SerializedName("desc")
    @Expose
    val description: String? = null

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null
}
