/*
 * Describes one middle-container entry: an image and a title parsed by Gson, whose property names
 * also fulfil the HasRightIcon and HasRightButton interfaces. The four side spacings are routed to
 * the SpacingConfigurationHolder defaults.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

import java.io.Serializable

class MiddleContainerItemData : Serializable, HasRightIcon, HasRightButton, SpacingConfigurationHolder {

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    /**
     * This property is mutable and, unlike the parsed image and title, carries no serialization
     * annotations.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

    /**
     * All four sides use the SpacingConfigurationHolder defaults. Keep them matched.
     */
    override val topSpacing: Int get() = super<SpacingConfigurationHolder>.topSpacing

    override val bottomSpacing: Int get() = super<SpacingConfigurationHolder>.bottomSpacing

    override val leftSpacing: Int get() = super<SpacingConfigurationHolder>.leftSpacing

    override val rightSpacing: Int get() = super<SpacingConfigurationHolder>.rightSpacing

    /**
     * It starts as null here, unlike the type 7 snippet data, which starts with a fresh
     * LayoutConfigData. Readers must therefore null-check it.
     */
    var layoutConfigData: LayoutConfigData? = null
}
