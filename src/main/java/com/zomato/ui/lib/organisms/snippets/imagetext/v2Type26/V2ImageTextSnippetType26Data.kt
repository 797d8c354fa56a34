/*
 * A Gson-mapped model for the type-26 image-text snippet. Each field is read from its JSON key and
 * stays null when that key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

import java.io.Serializable

data class V2ImageTextSnippetType26Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTag: TagData? = null,
): UniversalRvData, Serializable, DecorationMarker
