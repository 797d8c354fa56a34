/*
 * Models one cart header row and the section that groups several such rows, both filled from JSON
 * through their Gson key names. A Container holds a title, right-side buttons, rating snippets, a
 * background colour and a list of CartHeaderItemData rows. Each row describes its icons, images,
 * texts, buttons, checkbox, tap action and background. Rows expose their corner radii and
 * highlight through RadiusHolder and HighlightHolder, so code written against those interfaces can
 * read and change them without knowing this class.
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
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also emits a no-argument JVM constructor, and a key
 * absent from the JSON keeps its null default. Java serialization of a row fails at runtime if any
 * non-null field holds a type that is not serializable. Only action, rightImage, bottomButton, the
 * radii and highlight are var, so only these can change after parsing.
 */
data class CartHeaderItemData(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("button")
    @Expose
    val rightActionButton: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    var action: ActionItemData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    var rightImage: ImageData? = null,
    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null,
    @SerializedName("subtitle1_checkbox")
    @Expose
    val checkboxData: CheckBoxData? = null,
    @SerializedName("subtitle1_icon")
    @Expose
    val subtitle1Icon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("top_radius")
    @Expose
    override var topRadius: Float? = null,
    @SerializedName("bottom_radius")
    @Expose
    override var bottomRadius: Float? = null,
    @SerializedName("highlight")
    @Expose
    override var highlightData: SnippetHighlightData? = null
) : Serializable,
    RadiusHolder,
    HighlightHolder {
    /**
     * shouldHideLocationHeader defaults to false only when its key is absent; an explicit JSON
     * null still makes it null. items is a mutable ArrayList, so holders can add or remove rows in
     * place.
     */
    data class Container(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("right_buttons")
        @Expose
        val rightButtons: List<ButtonDataWithActionType>? = null,
        @SerializedName("items")
        @Expose
        val items: ArrayList<CartHeaderItemData>? = null,
        @SerializedName("should_hide_location_header")
        @Expose
        val shouldHideLocationHeader: Boolean? = false,
        @SerializedName("rating_snippets")
        @Expose
        val ratingSnippets: List<RatingSnippetItemData>? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
    ) : Serializable
}
