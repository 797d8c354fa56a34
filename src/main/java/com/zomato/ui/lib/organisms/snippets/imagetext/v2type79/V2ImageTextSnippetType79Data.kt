/*
 * Holds one snippet's server payload as parsed by Gson, with each property bound to a JSON key and
 * defaulting to null, so a missing key leaves its value null. Along with the content (a title, two
 * subtitles, left and right containers and a left button), it holds click actions and styling.
 * Background and border colours come in selected and unselected pairs next to isSelected. Through
 * the provider and marker interfaces it implements, other code can read its title, click actions,
 * background, gradient and selection without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.Selectable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.GradientDataProvider

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * lets absent keys keep their null defaults. The id can be read from either "identifier" or "id".
 * The var properties can change after parsing. Because this is a data class, equals and hashCode
 * include them, so changing isSelected changes how two copies compare.
 */
data class V2ImageTextSnippetType79Data(

    @field:Expose
    @field:SerializedName("title") override var titleData: TextData? = null,

    @field:Expose
    @field:SerializedName("subtitle1") override val subtitleData: TextData? = null,

    @field:Expose
    @field:SerializedName("subtitle2") override val subtitle2Data: TextData? = null,

    @field:Expose
    @field:SerializedName("left_container") val leftContainer: LeftContainerData? = null,

    @field:Expose
    @field:SerializedName("right_container") val rightContainer: RightContainerData? = null,

    @field:Expose
    @field:SerializedName("click_action") override val clickAction: ActionItemData? = null,

    @field:Expose
    @field:SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,

    @field:Expose
    @field:SerializedName("bg_color") override var bgColor: ColorData? = null,

    @field:Expose
    @field:SerializedName("snippet_bg_color") val snippetBGColor: ColorData? = null,

    @field:Expose
    @field:SerializedName(alternate = ["id"], value = "identifier") override val id: String? = null,

    @field:Expose
    @field:SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,

    @field:Expose
    @field:SerializedName("unselected_bg_color") val unSelectedBgColor: ColorData? = null,

    @field:Expose
    @field:SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null,

    @field:Expose
    @field:SerializedName("unselected_border_color") val unSelectedBorderColor: ColorData? = null,

    @field:Expose
    @field:SerializedName("corner_radius") override var cornerRadius: Int? = null,

    @field:Expose
    @field:SerializedName("stroke_width") var strokeWidth: Int? = null,

    @field:Expose
    @field:SerializedName("is_selected") override var isSelected: Boolean? = null,

    @field:Expose
    @field:SerializedName("gradient_data") override var gradientColorData: GradientColorData? = null,

    @field:Expose
    @field:SerializedName("left_button") val buttonLeft: ButtonData? = null

) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, Selectable, BackgroundColorProvider,
    ClickActionProvider, TitleSubtitleProvider, GradientDataProvider
