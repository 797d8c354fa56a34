/*
 * Describes one type 4 text snippet as parsed data. Gson fills the annotated properties from the
 * JSON keys named in @SerializedName, such as title, click_action or border_width. The implemented
 * interfaces let shared list and styling code read its titles, background, border, corner radius
 * and spacing. TextSnippetType4Handler receives this object to bind, update or clear a snippet.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker

/**
 * As a data class, equals and hashCode cover every constructor property, so changing the var
 * fields bgColor, cornerRadius, spacingConfiguration or layoutConfigData after parsing changes
 * equality. Unlike the other properties, bgSnippetColor, spacingConfiguration and layoutConfigData
 * carry no Gson annotations.
 */
data class TextSnippetType4Data(

    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2")override val subtitle2Data: TextData?,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("bg_color")override var bgColor: ColorData?,
    @Expose @SerializedName("top_right_button")val topRightButtonData: ButtonData?,
    @Expose @SerializedName("right_button")val rightButtonData: ButtonData?,
    @Expose @SerializedName("border_color")override val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val borderWidth: Int? = null,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
    val bgSnippetColor : ColorData?,
    override var spacingConfiguration: SpacingConfiguration?,
    var layoutConfigData: LayoutConfigData? = null
) : UniversalRvData, RvMarker, BgColorHolder, BgColorAware,SpacingConfigurationHolder, TitleSubtitleHolder,Selectable,
    BaseSnippetData()
