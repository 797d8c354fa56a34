/*
 * Holds an image section of a KYC card: an optional title, tag container and image, mapped from
 * the "title", "tag" and "image" JSON keys.
 */
package com.zomato.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionKYCCardImageSection(
    @Expose @SerializedName("title") val imageTitle: TextData?,
    @Expose @SerializedName("tag") val tag: EditionTagContainer?,
    @Expose @SerializedName("image") val imageData: ImageData?
) : Serializable {
    /**
     * Replaces the generated data class toString, listing the three fields in declaration order.
     */
    override fun toString(): String {
        return buildString {
            append("EditionKYCCardImageSection(")
            append("imageTitle=$imageTitle, ")
            append("tag=$tag, ")
            append("imageData=")
            append(imageData)
            append(")")
        }
    }
}
