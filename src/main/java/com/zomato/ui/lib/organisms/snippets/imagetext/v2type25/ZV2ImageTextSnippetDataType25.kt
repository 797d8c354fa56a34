package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZV2ImageTextSnippetDataType25(
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("image_tag") @Expose val imageTag: TagData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("card_elevation") @Expose val cardElevation: Int? = null,
    @SerializedName("logo") @Expose val logo: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
