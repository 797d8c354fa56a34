/*
 * Holds the parsed JSON for an image-text card of type 4, which ImageTextSnippetType4View binds; a
 * missing key leaves its property null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * extraData is typed Any?, so Gson fills it with its generic form, such as a map for a JSON object
 * or a Double for a number.
 */
data class ImageTextSnippetDataType4(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitleData: TextData? = null,
    @SerializedName("extra_data") @Expose val extraData: Any? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData
