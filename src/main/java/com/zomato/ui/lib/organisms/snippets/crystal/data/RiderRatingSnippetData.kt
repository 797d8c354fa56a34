/*
 * Models a rating snippet with heading texts, a rating, feedback rate items, post params and a
 * reset button, deserialized by Gson from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Implementing UniversalRvData and DecorationMarker lets it sit in shared recycler-view lists;
 * rating and resetButton are var, unlike the rest, so they can be reassigned after parsing.
 */
data class RiderRatingSnippetData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle: TextData?,
    @SerializedName("rating") @Expose var rating: RatingData?,
    @SerializedName("rate_items") @Expose val rateItems: List<FeedbackRateItem>?,
    @SerializedName("post_params") @Expose val postParams: String?,
    @SerializedName("reset_button") @Expose var resetButton: ButtonData?
) : BaseSnippetData(), UniversalRvData, DecorationMarker
