/*
 * Holds the parsed JSON for an image-text card of type 6: title, two subtitles, image, click
 * action and a gradient flag. It implements SpacingConfigurationHolder, so list code can attach
 * spacing after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * spacingConfiguration is a body property, so it is left out of equals, hashCode and copy; a copy
 * starts with it null.
 */
data class ImageTextSnippetDataType6(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("should_hide_gradient") @Expose val shouldHideGradient: Boolean? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    /** Set by the screen that lists the snippet (edition lists set their own spacing). */
    override var spacingConfiguration: SpacingConfiguration? = null
}
