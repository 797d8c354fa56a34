/*
 * Holds the parsed content of a rate-now snippet: background colour, title, button, a rating label
 * and the list of rating items to show. Gson fills each field from the JSON key named beside it,
 * and a missing key leaves null.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Every field is optional and immutable, and the class is Serializable so it can travel in a
 * Bundle or Intent.
 */
data class RateNowSnippetData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("rating_label") @Expose val ratingLabel: TextData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemDataList: List<RatingSnippetItemData>? = null
) : Serializable
