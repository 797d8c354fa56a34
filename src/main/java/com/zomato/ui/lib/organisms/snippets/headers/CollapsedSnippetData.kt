/*
 * Gson model that holds only the collapsed state's image, read from the "image" key and null when
 * absent.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class CollapsedSnippetData(
    @SerializedName("image")
    @Expose
    val collapsedImage: ImageData?
) : Serializable
