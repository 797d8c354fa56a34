package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class V2ImageTextSnippetDataType9(
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null,
    @SerializedName("show_loader") @Expose var showLoader: Boolean? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("overlay_image") @Expose val overlayImageData: ImageData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("bg_color") @Expose val snippetBgColor: ColorData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("center_tag") @Expose val centerTagData: TagData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTagData: TagData? = null,
    @SerializedName("image_tag") @Expose val imageTagData: TagData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("layout_config") @Expose var layoutConfig: LayoutConfigData? = null
) : BaseSnippetData(), UniversalRvData
