/*
 * Pairs a font weight with a size, both kept as nullable strings that Gson reads.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextSizeData(
        @Expose
        @SerializedName("weight")
        val weight: String?,
        @Expose
        @SerializedName("size")
        val size: String?
) : Serializable
