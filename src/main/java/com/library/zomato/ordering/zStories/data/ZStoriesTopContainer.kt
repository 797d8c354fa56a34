/*
 * Header shown above the stories, filled by Gson from the keys named on each field. Its title,
 * subtitles and image override the Selectable and HasRightIcon properties, so code written against
 * those interfaces reads them directly. The remaining fields are internal or private and exposed
 * through explicit getters. Gson sets them by reflection regardless of visibility. Only the click
 * action has a setter, so callers can replace it after parsing. Tracking data comes from
 * BaseTrackingData.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class ZStoriesTopContainer :
    BaseTrackingData(),
    Selectable,
    HasRightIcon {
    /** Backs the Selectable and HasRightIcon contracts; the JSON key is "title". */
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    /** First subtitle line (JSON "subtitle1"). */
    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData? = null

    /** Second subtitle line (JSON "subtitle2"). */
    @SerializedName("subtitle2")
    @Expose
    override var subtitle2Data: TextData? = null

    /**
     * The header image; it backs HasRightIcon's imageData.
     */
    @SerializedName("image")
    @Expose
    override var imageData: ImageData? = null

    /**
     * This list may be null or empty when the key is missing or holds no snippets.
     */
    @SerializedName("rating_snippets")
    @Expose
    internal var ratingSnippet: List<RatingSnippetItemData>? = null

    @SerializedName("bottom_left_label")
    @Expose
    internal var bottomLeftLabel: TextData? = null

    @SerializedName("bottom_right_label")
    @Expose
    internal var bottomRightLabel: TextData? = null

    @SerializedName("gradient")
    @Expose
    internal var bottomGradient: GradientColorData? = null

    /**
     * This is private and has no setter, so after parsing only getRightIconButton reads it and
     * only Gson writes it.
     */
    @SerializedName("right_icon_button")
    @Expose
    private var rightIconButton: IconData? = null

    @SerializedName("click_action")
    @Expose
    internal var clickAction: ActionItemData? = null

    /**
     * These explicit getters give code outside the module read access to the internal fields.
     */
    fun getClickAction(): ActionItemData? = clickAction

    fun getRightIconButton(): IconData? = rightIconButton

    fun getRatingSnippet(): List<RatingSnippetItemData>? = ratingSnippet

    fun getBottomLeftLabel(): TextData? = bottomLeftLabel

    fun getBottomRightLabel(): TextData? = bottomRightLabel

    fun getBottomGradient(): GradientColorData? = bottomGradient

    /**
     * This replaces the parsed click action, for example with null to make the header inert.
     */
    fun setClickAction(clickAction: ActionItemData?) {
        this.clickAction = clickAction
    }
}
