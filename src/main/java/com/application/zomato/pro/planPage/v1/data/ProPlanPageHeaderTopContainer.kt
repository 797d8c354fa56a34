/*
 * Describes the top of the plan page header as three optional images read from JSON. The key
 * "image" fills image1 and "image2" fills image2.
 */
package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class ProPlanPageHeaderTopContainer(
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("image") @Expose val image1: ImageData? = null,
    @SerializedName("image2") @Expose val image2: ImageData? = null
) : Serializable {

    /**
     * Prints the Kotlin names, so image1 appears here even though its JSON key is image.
     */
    override fun toString(): String {
        return "ProPlanPageHeaderTopContainer(bgImage=$bgImage, image1=$image1, image2=$image2)"
    }
}
