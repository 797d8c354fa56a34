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

/**
 * Gson fills the private fields by reflection. The JSON keys differ from the field names, for
 * example "subtitle1" maps to subtitleData and "rating_snippets" maps to ratingSnippet.
 */
class ZStoriesTopContainer :
    BaseTrackingData(),
    Selectable,
    HasRightIcon {
    /**
     * This getter backs the Selectable or HasRightIcon contract. Renaming titleData's key only
     * changes the JSON side.
     */
    override fun getTitleData(): TextData? {
        return titleData
    }

    @SerializedName("title")
    @Expose
    internal var titleData: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    internal var subtitleData: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    internal var subtitle2Data: TextData? = null

    @SerializedName("image")
    @Expose
    internal var imageData: ImageData? = null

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

    @SerializedName("right_icon_button")
    @Expose
    private var rightIconButton: IconData? = null

    @SerializedName("click_action")
    @Expose
    internal var clickAction: ActionItemData? = null

    override fun getSubtitleData(): TextData? = subtitleData

    override fun getSubtitle2Data(): TextData? = subtitle2Data

    override fun getImageData(): ImageData? = imageData

    fun getClickAction(): ActionItemData? = clickAction

    fun getRightIconButton(): IconData? = rightIconButton

    fun getRatingSnippet(): List<RatingSnippetItemData>? = ratingSnippet

    fun getBottomLeftLabel(): TextData? = bottomLeftLabel

    fun getBottomRightLabel(): TextData? = bottomRightLabel

    fun getBottomGradient(): GradientColorData? = bottomGradient

    /**
     * This is the only setter, and it changes the instance in place, so every holder of this
     * container sees the new action.
     */
    fun setClickAction(clickAction: ActionItemData?) {
        this.clickAction = clickAction
    }
}
