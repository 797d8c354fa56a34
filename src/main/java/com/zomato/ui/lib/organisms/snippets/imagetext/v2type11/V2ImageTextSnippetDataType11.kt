/*
 * Model for an image-and-text snippet that carries only a title and a top image, read by Gson from
 * the "title" and "top_image" keys. Both fields default to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Data class, so equality and copy cover only the title and image. It supplies the title and image
 * members of the right-icon and right-button interfaces.
 */
data class V2ImageTextSnippetDataType11(

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("top_image")
    override val imageData: ImageData? = null

) : BaseSnippetData(), HasRightIcon, HasRightButton, UniversalRvData,
    DecorationMarker
