/*
 * Defines the model for a list snippet with an image, title, subtitle, two icons, two buttons,
 * colours, a gradient and sticky-on-top settings, read from JSON through Gson field names. Most
 * properties are filled from the server keys in their annotations. spacingConfiguration,
 * cornerRadiusModel, hasElevation and cornerRadius have no annotation and so are set only from
 * code. The hand-written toString, equals and hashCode replace the data class versions and each
 * covers the same nineteen properties in declaration order, so all three must be kept in step.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.BackgroundStyleData
import com.zomato.ui.lib.organisms.snippets.helper.StickOnTopProvider
import com.zomato.ui.lib.organisms.snippets.helper.StickyViewDataProvider
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Several properties are var, and equals and hashCode read them, so changing one after the object
 * sits in a hash-based set or map leaves it filed under a stale hash.
 */
data class V2ImageTextSnippetDataType59(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override val borderColor: ColorData? = null,
    @Expose
    @SerializedName("icon")
    val rightIcon1: IconData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon2: IconData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("button2")
    val button2Data: ButtonData? = null,
    @Expose
    @SerializedName("should_stick_on_top")
    override val shouldStickOnTop: Boolean? = false,
    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("sticky_view")
    override val stickyViewData: SnippetResponseData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var cornerRadiusModel: CornerRadiusData? = null,
    @Expose
    @SerializedName("should_show_margin")
    override var shouldShowMargin: Boolean? = null,
    override var hasElevation: Boolean? = null,
    override var cornerRadius: Int? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, BgColorAware, DecorationMarker, StickOnTopProvider, StickyViewDataProvider, HasRightIcon, SpacingConfigurationHolder, BackgroundStyleData, GradientDataProvider, TitleDataProvider, SubtitleDataProvider {
    // Returns true for every instance regardless of content, so anything reading this flag from
    // the base class treats clicks here as untracked.
    override fun disableClickTracking(): Boolean = true

    // A property missing from this string still counts in equals and hashCode, so list every new
    // property here as well.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType59(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData, clickAction=$clickAction, bgColor=$bgColor, borderColor=$borderColor, rightIcon1=$rightIcon1, rightIcon2=$rightIcon2, buttonData=$buttonData, button2Data=$button2Data, shouldStickOnTop=$shouldStickOnTop, gradientColorData=$gradientColorData, stickyViewData=$stickyViewData, spacingConfiguration=$spacingConfiguration, cornerRadiusModel=$cornerRadiusModel, shouldShowMargin=$shouldShowMargin, hasElevation=$hasElevation, cornerRadius=$cornerRadius, secondaryClickActions=$secondaryClickActions)"
    }

    // Compares every constructor property and none from the base class, so two snippets with equal
    // fields are equal even if inherited state differs.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument fails this type check, so equals(null) returns false.
        if (other !is V2ImageTextSnippetDataType59) return false

        // Each != calls the nested type's equals after a null check, so two nulls count as equal
        // while null and a value do not.
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (clickAction != other.clickAction) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (rightIcon1 != other.rightIcon1) return false
        if (rightIcon2 != other.rightIcon2) return false
        if (buttonData != other.buttonData) return false
        if (button2Data != other.button2Data) return false
        // Null and false are different here, so a snippet with no value differs from one with
        // false.
        if (shouldStickOnTop != other.shouldStickOnTop) return false
        if (gradientColorData != other.gradientColorData) return false
        if (stickyViewData != other.stickyViewData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (cornerRadiusModel != other.cornerRadiusModel) return false
        if (shouldShowMargin != other.shouldShowMargin) return false
        if (hasElevation != other.hasElevation) return false
        if (cornerRadius != other.cornerRadius) return false
        // List equality checks size, then elements pairwise in order, so the same actions in
        // another order are not equal.
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    // Folds each property hash into the running total times 31, with null giving 0; with only
    // titleData set to hash h, the result is h multiplied by 31 eighteen times.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (rightIcon1?.hashCode() ?: 0)
        result = 31 * result + (rightIcon2?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (button2Data?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false on the JVM, so null, false and true
        // each add a distinct amount.
        result = 31 * result + (shouldStickOnTop?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (stickyViewData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (cornerRadiusModel?.hashCode() ?: 0)
        result = 31 * result + (shouldShowMargin?.hashCode() ?: 0)
        result = 31 * result + (hasElevation?.hashCode() ?: 0)
        // An Int is its own hash, so cornerRadius 8 adds 8 here before the last multiply by 31.
        result = 31 * result + (cornerRadius ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // Every property compared in equals is hashed above, so equal objects always get the same
        // hash code.
        return result
    }
}
