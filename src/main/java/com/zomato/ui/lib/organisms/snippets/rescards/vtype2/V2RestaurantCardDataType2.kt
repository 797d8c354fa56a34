/*
 * Holds the data for one restaurant card. Gson fills each field from the JSON key named in its
 * @SerializedName, and @Expose includes it when Gson only serializes exposed fields. Every field
 * is nullable and defaults to null, so a key missing from the JSON leaves that field null.
 * V2RestaurantCardView reads all of it in setData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.vtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * Overrides verticalSubtitles and clickAction to fill the VerticalSubtitlesProvider and
 * ClickActionProvider contracts, so code that only knows those interfaces can still read this
 * card.
 */
data class V2RestaurantCardDataType2(
        @SerializedName("top_image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("rating_snippets")
        @Expose
        val ratingSnippets: List<RatingSnippetItemData>? = null,
        @SerializedName("vertical_subtitles")
        @Expose
        override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null
) : BaseSnippetData(), VerticalSubtitlesProvider, ClickActionProvider, UniversalRvData
