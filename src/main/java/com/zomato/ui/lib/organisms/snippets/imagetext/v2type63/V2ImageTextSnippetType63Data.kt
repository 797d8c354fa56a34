/*
 * Describes one image-text snippet as Gson reads it from JSON: title and subtitle text, background
 * and border colors, a gradient, margins, a corner radius, a left image container, a right icon
 * and click actions. The class holds only data. It implements the title, subtitle,
 * background-color, recycler-item and decoration-marker interfaces, so shared snippet code can
 * reach these fields through those types. It also overrides the click and title members those
 * types declare.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class V2ImageTextSnippetType63Data(
    @SerializedName("title") @Expose override var titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override var subtitleData: TextData? = null,
    @SerializedName("bg_color") @Expose var snippetbgColor: ColorData? = null,
    @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null,
    @SerializedName("left_container") @Expose var leftContainer: LeftContainerData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("right_icon") @Expose var rightIconData: IconData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("should_add_padding") @Expose val shouldAddPadding: Boolean? = true,
    @SerializedName("should_round_corner") @Expose val shouldRoundCorner: Boolean? = true,
    @SerializedName("horizontal_margin") @Expose val horizontalMargin: Float? = null,
    @SerializedName("vertical_margin") @Expose val verticalMargin: Float? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("corner_radius") @Expose var radius: Float? = null,
    override var shouldRemoveStateListAnimator: Boolean = true,
    var layoutConfigData: LayoutConfigData? = LayoutConfigData()
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    BgColorHolder,
    DecorationMarker, TitleDataProvider, SubtitleDataProvider
