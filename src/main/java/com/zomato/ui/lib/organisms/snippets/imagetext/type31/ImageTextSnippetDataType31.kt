/*
 * Gson model for image-text snippet type 31, bound by ImageTextSnippetType31View. It holds an
 * image, a title, a button and a click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * "click_action" is parsed into actionitemData. That field and titleData are vars and can be
 * replaced after parsing.
 */
data class ImageTextSnippetDataType31(
    @SerializedName("click_action") @Expose var actionitemData: ActionItemData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("title") @Expose var titleData: TextData? = null
) : BaseSnippetData(), UniversalRvData
