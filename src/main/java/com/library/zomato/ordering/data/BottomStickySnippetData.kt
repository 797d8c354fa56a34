/*
 * Describes a sticky bottom snippet as parsed from JSON. Each property maps one JSON key through
 * @SerializedName, and every one is nullable with a null default, so keys missing from the payload
 * stay null. The overridden properties expose the checkbox, accessibility and radio filter data
 * through the CheckBoxItem, ContentDescribed and RadioSnippetProvider interfaces, so shared code
 * can read them without knowing this class. BottomContainer is the nested payload for the
 * bottom_container key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribed
import com.zomato.ui.lib.data.checkbox.CheckBoxItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.checkbox.RadioSnippetProvider
import java.io.Serializable

/**
 * Several JSON keys differ from their property names, for example left_icon2 feeds
 * subtitle3LeftIcon and top_separator feeds subtitle5TopSeparator. Renaming a property therefore
 * leaves parsing intact, but changing a key string breaks it. clickAction is the only var, so it
 * can be replaced after parsing; because it is a constructor property of a data class, equals and
 * hashCode change along with it.
 */
data class BottomStickySnippetData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4: TextData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle3_checkbox")
    override val checkBoxData: CheckBoxData? = null,
    @Expose
    @SerializedName("left_icon2")
    val subtitle3LeftIcon: IconData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("top_separator")
    val subtitle5TopSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("separator_2")
    val separator2: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
    @Expose
    @SerializedName("accessibility_info")
    override val contentDescription: AccessibilityVoiceOverData? = null,
    @Expose
    @SerializedName("bottom_button_2")
    val bottomButton2: ButtonData? = null,
    @Expose
    @SerializedName("hide_location_subtitle")
    val hideLocationSubtitle: Boolean? = null,
    @Expose
    @SerializedName("checkbox_container")
    val bottomCheckboxContainer: ImageTextCheckBox3Data? = null,
    @Expose
    @SerializedName("filter_data")
    override val radioSnippetData: FilterRadioSnippetData? = null
) : BaseTrackingData(), CheckBoxItem, ContentDescribed, RadioSnippetProvider {

    // Holds the title, background colour, border colour and leading image of the bottom container.
    // It implements Serializable on its own, and like the parent's fields, its fields default to
    // null when absent from the JSON.
    data class BottomContainer(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null,
        @Expose
        @SerializedName("start_image")
        val startImage: ImageData? = null
    ) : Serializable
}
