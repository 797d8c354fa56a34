/*
 * Models a user action button parsed from JSON as a type string plus a BaseUserActionButtonData
 * payload, usable as both a restaurant section item and a recycler-view row.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Gson hands this type to UserActionButtonDeserializer instead of binding fields by reflection.
 */
@JsonAdapter(UserActionButtonDeserializer::class)
class UserActionButton : RestaurantSectionItem, UniversalRvData {
    @Expose
    @SerializedName("data")
    var data: BaseUserActionButtonData? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * TYPE and DATA repeat the two JSON keys; the TYPE_ strings are uppercase type names, and as
     * plain vals Java callers reach them through Companion getters.
     */
    companion object {
        val TYPE = "type"
        val DATA = "data"
        val TYPE_BOOKMARK = "BOOKMARK"
        val TYPE_REVIEW = "REVIEW"
        val TYPE_PHOTO = "PHOTO"
        val TYPE_SHARE = "SHARE"
        val TYPE_DIRECTION = "DIRECTION"
        val TYPE_CALL = "CALL"
        val TYPE_REPORT = "REPORT"
        val TYPE_VOTE = "VOTE"
        val TYPE_GENERIC = "GENERIC"
        val TYPE_SEARCH = "SEARCH"
        val TYPE_MORE = "MORE"
    }
}
