/*
 * Holds the parsed JSON for an image-text card of type 40: title, subtitle, image, icon, click
 * action, and the card's fill, border, corner radius and outline settings. It also implements
 * SpacingConfigurationHolder, so list code can attach spacing after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * strokeWidth is a non-null Int that is 0 when the key is absent, while cornerRadius and
 * isBackgroundOutlined stay null. spacingConfiguration lives in the body, so it is left out of
 * equals, hashCode and copy; a copy starts with it null.
 */
data class ImageTextSnippetDataType40(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBgColorData: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("subtitle") @Expose val subTitleData: TextData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("is_background_outlined") @Expose val isBackgroundOutlined: Boolean? = null,
    @SerializedName("stroke_width") @Expose val strokeWidth: Int = 0,
    @SerializedName("icon") @Expose val iconData: IconData? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    /** Set by the screen that lists the snippet (edition lists set their own spacing). */
    override var spacingConfiguration: SpacingConfiguration? = null
}
