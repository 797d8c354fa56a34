/*
 * Carries the title, description, button, video and restaurant info of a video snippet read from
 * JSON, and opts out of click and impression tracking. Spacing and background colour are mutable
 * overrides of SpacingConfigurationHolder and BgColorAware with no serialized key, so they can be
 * set after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

class VideoTextSnippetDataType2(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("media") val video: NetworkVideoData? = null,
    @Expose @SerializedName("restaurant") val restaurant: VideoSnippetInfo? = null,
    override var spacingConfiguration: SpacingConfiguration? = null, override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BgColorAware {

    /**
     * Returns true unconditionally, so every instance reports click tracking as disabled.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    /**
     * Likewise true for all instances, turning impression tracking off.
     */
    override fun disableImpressionTracking(): Boolean {
        return true
    }
}
