package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class V2ImageTextSnippetDataType15(
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutConfigData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("image_container") @Expose val imageContainer: V2ImageTextSnippetDataType15ImageContainerData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("left_icon") @Expose val leftIconData: IconData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("should_show_top_separator") @Expose val shouldShowTopSeparator: Boolean = false,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("text_starting_padding") @Expose val textStartingPadding: Int? = null,
    @SerializedName("left_image_gravity") @Expose val leftImageGravity: Int? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("show_bottom_separator") @Expose val shouldShowBottomSeparator: Boolean = false,
    @SerializedName("subtitle1_checkbox") @Expose val checkboxData: CheckBoxData? = null
) : BaseSnippetData(), UniversalRvData
