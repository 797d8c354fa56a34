/*
 * Gson-parsed data for the type 35 image-text snippet. It maps snake_case JSON keys onto fields
 * that satisfy shared snippet interfaces for identity, title, subtitle, background colour, right
 * icon, toggle button and spacing. bgColor, spacingConfiguration, rightToggleButton, cornerRadius
 * and bottomContainer are vars and can be changed after parsing, while the other parsed fields are
 * fixed. The class body adds only an animation-state counter and the toggle-button lookup.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHighlightHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

class V3ImageTextSnippetDataType35(
    @Expose @SerializedName(value = "id", alternate = ["identifier"]) override val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImageData: ImageData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("top_tag") val topTagData: TagData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("top_right_toggle_button") override var rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("bottom_container") var bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null
) : InteractiveBaseSnippetData(), BgColorAware, HasRightIcon, Identifiable, UniversalRvData,
    BgColorHolder, DecorationMarker, ResCardHighlightHolder, SpacingConfigurationHolder,
    ToggleButtonProvider, TitleDataProvider, SubtitleDataProvider {
    // Declared outside the constructor, so every instance starts at 0 and the field has no JSON
    // key.
    override var currentAnimationState: Int = 0

    // The id argument is ignored, so the same rightToggleButton is returned for any id, including
    // null.
    override fun getToggleButton(id: String?): ToggleButtonData? {
        return rightToggleButton
    }

}
