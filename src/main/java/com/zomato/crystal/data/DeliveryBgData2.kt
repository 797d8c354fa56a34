/*
 * Serializable background data with a color list, two images and an anchor height, all parsed by
 * Gson and all nullable. equals and hashCode cover the same four fields, so objects that are equal
 * always hash the same.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

class DeliveryBgData2(
    @Expose @SerializedName("colors") val colors: ArrayList<ColorData>? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("anchor_height") val anchorHeight: Double? = null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryBgData2) return false

        // Lists are compared element by element in order, so the same colors in a different order
        // make the objects unequal.
        if (colors != other.colors) return false
        if (image != other.image) return false
        if (bgImage != other.bgImage) return false
        if (anchorHeight != other.anchorHeight) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the list's content hash, which is 0 when colors is null. Each later field is
        // added as 31 * result + h.
        var result = colors?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (anchorHeight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryBgData(colors=$colors, image=$image, bgImage=$bgImage, anchorHeight=$anchorHeight)"
    }
}
