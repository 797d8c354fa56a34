package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class ImageTextSnippetDataType10(
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("top_left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("should_resize_view") @Expose val shouldResizeView: Boolean? = null,
    @SerializedName("force_remove_image_border") @Expose val forceRemoveImageBorder: Any? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("extra_data") @Expose val extraData: Any? = null
) : BaseSnippetData(), UniversalRvData
