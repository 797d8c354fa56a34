/*
 * Holds the Gson-mapped data for the type 41 image-text snippet: a title, a background image and
 * an optional right image. Every field is nullable and defaults to null. The renderer and the view
 * in this package bind this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class V2ImageTextSnippetDataType41(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("bg_image")
    override var imageData: ImageData? = null,
    @Expose
    @SerializedName("right_image")
    var rightImage: ImageData? = null
) : BaseSnippetData(), UniversalRvData, HasRightIcon, HasRightButton, DecorationMarker {

    /**
     * Lists exactly the three constructor properties, in declaration order.
     */
    override fun toString(): String =
        "V2ImageTextSnippetDataType41(titleData=$titleData, imageData=$imageData, rightImage=$rightImage)"

}
