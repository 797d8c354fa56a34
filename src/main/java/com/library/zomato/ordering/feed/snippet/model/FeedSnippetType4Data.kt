package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.interfaces.TagAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2

// data class used to store data of FeedSnippetType-4
data class FeedSnippetType4Data(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: FeedResRatingData? = null,
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    override var postId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,

    ) : UniversalRvData,
    HasRightButton,
    HasRightIcon,
    BgColorHolder,
    DecorationMarker,
    BaseSnippetData2, HasLayoutConfig, ResCardData2, Selectable, TagAware
