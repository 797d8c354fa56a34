/*
 * Gson-parsed snippet model for a person row in a feed list, combining title, subtitle, image,
 * rating, an optional right button or icon, and a toggle button with its click action. Annotated
 * fields are filled from their JSON keys. The ids, tracking list and layout config carry no
 * serialization annotations and start as null or a fresh LayoutConfigData. getId reaches through
 * the toggle button's click action to find the user id.
 */
package com.library.zomato.ordering.feed.snippet.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.feed.model.clickaction.FeedLikeFollowClickAction
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2

@Keep
open class FeedPersonSnippetData :
    BaseSnippetData(),
    UniversalRvData,
    HasRightButton,
    HasRightIcon,
    DecorationMarker,
    BaseSnippetData2,
    HasLayoutConfig,
    ResCardData2 {
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null
    /**
     * The private setter keeps this field, and the similar ones below, read-only outside the
     * class, while Gson still assigns them by reflection.
     */
    @Expose
    @SerializedName("subtitle")
    var subtitleData: TextData? = null
        private set
    @Expose
    @SerializedName("horizontal_subtitles1")
    var horizontalSubtitles: List<HorizontalSubtitleData>? = null
        private set
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null
    @Expose
    @SerializedName("icon")
    var leftIcon: IconData? = null
        private set
    @Expose
    @SerializedName("rating_snippet")
    var ratingData: RatingSnippetItemData? = null
        private set
    @Expose
    @SerializedName("right_button")
    var rightButton: ButtonData? = null
        private set
    @Expose
    @SerializedName("right_icon")
    var rightIcon: IconData? = null
        private set
    @Expose
    @SerializedName("toggle_button")
    override val rightToggleButton: ToggleButtonData? = null
    /**
     * Unlike its neighbours, clickAction keeps a public setter, so callers can replace it after
     * parsing.
     */
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null

    override var feedPostTrackingDataList: List<TrackingData>? = null

    override var experienceId: String? = null

    override var postId: String? = null

    override var reviewId: String? = null

    override var resId: String? = null

    /**
     * Starts as a fresh LayoutConfigData, so readers get a non-null default when nothing else is
     * assigned.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    /**
     * Returns null if the toggle button, its click action or its action data is missing, or if the
     * action data is some other type than FeedLikeFollowClickAction.
     */
    fun getId() = (rightToggleButton?.clickAction?.actionData as? FeedLikeFollowClickAction)?.userId
}
