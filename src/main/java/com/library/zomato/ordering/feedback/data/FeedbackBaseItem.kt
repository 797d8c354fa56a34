/*
 * Holds the Gson-mapped fields shared by rateable feedback rows: title and subtitle text, left
 * icon and image, top-right text, journey config, click action and rate-items position. Every
 * field is a nullable val that starts as null, so any key missing from the JSON leaves it null.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

abstract class FeedbackBaseItem : FeedbackRateableItem() {
    @SerializedName("title")
    @Expose
    val title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null

    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null

    /**
     * Bound to the JSON key "top_right_info", not to the property name.
     */
    @SerializedName("top_right_info")
    @Expose
    val topRightText: TextData? = null

    @SerializedName("journey_config")
    @Expose
    val journeyConfig: JourneyConfig? = null

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

    /**
     * Kept as a raw string and not interpreted here.
     */
    @SerializedName("rate_items_position")
    @Expose
    val rateItemsPosition: String? = null
}
