package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

/** Network model of the V2 image text snippet type 22; [ZV2ImageTextSnippetDataType22.fromNetworkData] converts it. */
data class V2ImageTextSnippetDataType22(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("subtitle_icon") @Expose val subtitleIcon: IconData? = null,
    @SerializedName("subtitle2_icon") @Expose val subtitle2Icon: IconData? = null,
    @SerializedName("subtitle3_icon") @Expose val subtitle3Icon: IconData? = null,
    @SerializedName("subtitle5_icon") @Expose val subtitle5Icon: IconData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null
) : BaseSnippetData(), UniversalRvData
