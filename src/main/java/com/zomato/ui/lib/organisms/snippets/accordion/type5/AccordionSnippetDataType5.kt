/*
 * Holds one type 5 accordion item for a recycler list, with its content read from JSON through
 * Gson annotations. The subtitles, image, accordion config, colors, gradient and click actions
 * come from the payload. The remaining overridden fields serve the span layout, background,
 * spacing and layout config interfaces, and none of them is mapped from a JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * The key "subtitle1" fills subtitle and "image" fills imageData. Renaming the Kotlin property
 * does not affect parsing, but changing the SerializedName string changes which key is read.
 * snippetBgColor, read from "bg_color", is separate from bgColor, which has no key. The var fields
 * can change after parsing, and data class equals and hashCode cover all of them.
 */
data class AccordionSnippetDataType5(
        @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
        @SerializedName("image") @Expose val imageData: ImageData? = null,
        @SerializedName("accordion_config") @Expose val accordionConfig: AccordionSnippetType5ConfigData? = null,
        @SerializedName("bg_color") @Expose var snippetBgColor: ColorData? = null,
        @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
        @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
        @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        var cornerRadius: Float? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, HasLayoutConfig,
        DecorationMarker,
        BgColorAware,
        SpanLayoutHolder
