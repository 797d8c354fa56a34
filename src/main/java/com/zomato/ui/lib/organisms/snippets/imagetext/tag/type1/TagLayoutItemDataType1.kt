/*
 * Gson model of one tag: a title, an optional top image and bottom text, a corner radius and a
 * click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/**
 * boldWordsList is a string-to-string map read from JSON. Because of Serializable, the item can be
 * put in a Bundle, and for that every field's runtime type must also be Serializable.
 */
data class TagLayoutItemDataType1(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("bottom_text") @Expose val bottomTextData: TextData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bold_words_list") @Expose val boldWordsList: Map<String, String>? = null
) : BaseSnippetData(), com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
