/*
 * Models the JSON body of a feedback page response for Gson, with each property mapped to the JSON
 * key named in its @SerializedName. OverlayData nests under the "overlay" key. Both classes extend
 * BaseTrackingData, and FeedbackItem entries arrive as the "items" list.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every constructor parameter has a default, so Kotlin gives the class a no-argument constructor.
 * Keys missing from the JSON keep those defaults, so resId becomes 0 and every other property
 * stays null. pageTitle is read from the "title" key.
 */
data class FeedbackResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("title")
    @Expose
    val pageTitle: TextData? = null,

    @SerializedName("rating")
    @Expose
    val rating: Int? = null,

    @SerializedName("overlay")
    @Expose
    val overlayData: OverlayData? = null,

    @SerializedName("res_id")
    @Expose
    val resId: Int = 0,

    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,

    @SerializedName("items")
    @Expose
    val pageItems: List<FeedbackItem>? = null,

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,

    @SerializedName("page_load_action")
    @Expose
    val pageLoadAction: ActionItemData? = null
) : BaseTrackingData() {
    /**
     * Overlay content read from the "overlay" object. shouldShowRatingBar stays null, not false,
     * when "should_show_rating" is absent.
     */
    data class OverlayData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,

        @SerializedName("should_show_rating")
        @Expose
        val shouldShowRatingBar: Boolean? = null,

        @SerializedName("image")
        @Expose
        val imageData: ImageData? = null
    ) : BaseTrackingData()
}
