/*
 * Carries a title, two subtitles, an image and a tag as UI-library data objects, read by Gson from
 * the named JSON keys. Any key left out stays null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.runnr

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class RiderDetails(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
) : Serializable {

    /**
     * Uses each field's own toString; a null field prints as the word null, because Kotlin's
     * toString on a nullable receiver does so.
     */
    override fun toString(): String =
        "RiderDetails(title=${title.toString()}, subtitle1=${subtitle1.toString()}, subtitle2=${subtitle2.toString()}, image=${image.toString()}, tag=${tag.toString()})"

}
