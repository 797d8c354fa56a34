/*
 * Settings for a tag question: question text, a type, a search placeholder, a tag search API
 * string, and limits on lines, selected tags, tag length and search input length. Every field is
 * nullable and stays null when its key is absent.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * questionType accepts either "type" or "question_id" from JSON but is written back as "type".
 * Serializable lets instances pass through Java serialization.
 */
data class TagQuestionItemData(

    @SerializedName("question")
    @Expose
    val question: String? = null,

    @SerializedName(value = "type", alternate = ["question_id"])
    @Expose
    val questionType: String? = null,

    @SerializedName("placeholder_text")
    @Expose
    val searchPlaceholder: String? = null,

    @SerializedName("tag_search_api")
    @Expose
    val tagSearchApi: String? = null,

    @SerializedName("max_lines")
    @Expose
    val maxLines: Int? = null,

    @SerializedName("max_selected_tag_count")
    @Expose
    val maxSelectedTagCount: Int? = null,

    @SerializedName("max_tag_length")
    @Expose
    val maxTagLength: Int? = null,

    @SerializedName("min_character_for_search")
    @Expose
    val minCharacterForSearch: Int? = null

) : ReviewItem, Serializable
