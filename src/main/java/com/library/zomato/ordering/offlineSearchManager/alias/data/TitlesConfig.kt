/*
 * Gson-mapped title texts for the auto-suggestion, similarity and no-match states; the similarity
 * entry nests singular and plural forms, and every field is nullable.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TitlesConfig(
    @Expose @SerializedName("auto_suggestion_title") val autoSuggestion: TextData?,
    @Expose @SerializedName("similarities_title_data") val similarities: SimilaritiesTitles?,
    @Expose @SerializedName("no_match_title") val noMatch: TextData?
) : Serializable
