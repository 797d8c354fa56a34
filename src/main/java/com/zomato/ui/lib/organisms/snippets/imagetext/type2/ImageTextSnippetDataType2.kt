/*
 * Gson model for image-text snippet type 2, bound by ImageTextType2View. Every field is nullable
 * with a null default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * "image2" fills the corner badge, "image" fills the main image, and clickAction travels to the
 * listener inside the data a tap reports.
 */
data class ImageTextSnippetDataType2(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("image2") @Expose val image2Data: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null
) : BaseSnippetData(), UniversalRvData
