package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.molecules.TextImageTagData

/**
 * Server data of a v2 image text type 25 snippet; mapped to [ZV2ImageTextSnippetDataType25] for
 * the view.
 */
data class V2ImageTextSnippetDataType25(
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("image_tag") @Expose val imageTag: TextImageTagData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("logo") @Expose val logo: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null
) : BaseSnippetData()
