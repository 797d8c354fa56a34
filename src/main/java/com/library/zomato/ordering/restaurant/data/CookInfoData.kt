/*
 * Holds an id, image, name and description read from JSON, with the "name" key stored as resName.
 * All fields are nullable and read-only.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class CookInfoData  (
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("name")
    @Expose
    val resName: String? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null
) : Serializable {
    /**
     * Prints the Kotlin property names, so the output shows resName rather than the JSON key.
     */
    override fun toString(): String {
        return "CookInfoData(id=$id, imageData=$imageData, resName=$resName, description=$description)"
    }
}
