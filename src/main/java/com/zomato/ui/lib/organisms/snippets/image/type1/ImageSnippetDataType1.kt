/*
 * Gson model for a row of up to three images: left, centre and right. Each image is read from its
 * JSON key and stays null when the key is absent. The class is also a recycler item and a
 * decoration marker.
 */
package com.zomato.ui.lib.organisms.snippets.image.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

class ImageSnippetDataType1 : BaseSnippetData(), UniversalRvData, DecorationMarker {
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null

    @SerializedName("image")
    @Expose
    val image: ImageData? = null

    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData? = null
}
