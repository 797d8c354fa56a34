/*
 * Gson model of a search reply: a nullable items list whose entries each wrap one SearchableTag.
 */
package com.application.zomato.review.display.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchResponseModel(
    @SerializedName("items")
    @Expose
    val items: List<SearchableTagWrapper>?)
