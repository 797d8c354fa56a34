/*
 * Describes a trivia toolbar: TriviaButtonData lists under left_items and right_items, a
 * header_title text, and a mutable integer bgColor with no JSON key.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TriviaToolbarData(
    @SerializedName("left_items") @Expose val leftIconArray: List<TriviaButtonData>? = null,
    @SerializedName("header_title") @Expose val titleData: TextData? = null,
    @SerializedName("right_items") @Expose val rightIconArray: List<TriviaButtonData>? = null,
    var bgColor: Int? = null
) : Serializable
