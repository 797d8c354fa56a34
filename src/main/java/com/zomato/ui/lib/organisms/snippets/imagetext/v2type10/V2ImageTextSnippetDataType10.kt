/*
 * Describes one image-and-text list snippet as a data object: Gson fills the annotated properties
 * from JSON keys, and the rest are set in code for layout. It implements the shared snippet
 * interfaces (title/subtitle holder, background color, spacing, right icon, selectable, decoration
 * marker), so list code can read it through them without knowing this type. Mutable fields such as
 * bgColor, clickAction and the layout configs can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.widget.ImageView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class V2ImageTextSnippetDataType10(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("right_button_2") @Expose val rightButton2Data: ButtonData? = null,
    @SerializedName("button") @Expose val topButtonData: ButtonData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("separator_color") @Expose val separatorColor: ColorData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("bottom_button") @Expose val button: ButtonData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    var leftImageScaleType: ImageView.ScaleType? = null,
    var layoutConfig: LayoutConfigData? = LayoutConfigData(),
    var rightActionLayoutConfig: LayoutConfigData? = LayoutConfigData(),
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), HasRightIcon, Selectable, UniversalRvData, DecorationMarker, BgColorAware, SpacingConfigurationHolder, TitleSubtitleHolder {

    // Lists every constructor property in declaration order, in the same form as the generated
    // data-class output. A newly added property must be added here too, or it will not be printed;
    // state from BaseSnippetData is not printed.
    override fun toString(): String {
        // Null properties appear as the text null.
        return "V2ImageTextSnippetDataType10(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData, rightButton=$rightButton, rightButton2Data=$rightButton2Data, topButtonData=$topButtonData, bgColor=$bgColor, separatorColor=$separatorColor, leftIcon=$leftIcon, rightIcon=$rightIcon, clickAction=$clickAction, button=$button, subtitle2Data=$subtitle2Data, stepperData=$stepperData, leftImageScaleType=$leftImageScaleType, layoutConfig=$layoutConfig, rightActionLayoutConfig=$rightActionLayoutConfig, spacingConfiguration=$spacingConfiguration)"
    }
}
