package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class V3ImageTextSnippetDataType32(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    @SerializedName("additional_tags") @Expose val additionalTags: List<TagData>? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    @SerializedName("overall") @Expose val overallData: Any? = null,
    @SerializedName("quantity") @Expose val quantity: Int? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null,
    @SerializedName("bottom_tags") @Expose val bottomTags: List<TagData>? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("top_container_height") @Expose var topContainerHeight: Int = 0,
    @SerializedName("bottom_container_height") @Expose var bottomContainerHeight: Int = 0,
    @SerializedName("top_tags") @Expose val topTags: List<TagData>? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("border_width") @Expose val borderWidth: Float? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("metadata") @Expose val metadata: Any? = null
) : BaseSnippetData(), UniversalRvData
