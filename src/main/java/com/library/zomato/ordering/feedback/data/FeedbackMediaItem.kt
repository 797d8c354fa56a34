/*
 * Gson-mapped payload for MEDIA entries: a heading, title, journey config, photos as id/url pairs,
 * and the button data stored under the key "button_data" as addPhotosBtnData. Both the photo list
 * and its elements may be null.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FeedbackMediaItem(@SerializedName("heading") @Expose val heading: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("photos") @Expose val photos: List<PhotoData?>? = null,
    @SerializedName("journey_config") @Expose val journeyConfig: JourneyConfig? = null,
    @SerializedName("button_data") @Expose val addPhotosBtnData: ButtonData? = null) :
    FeedbackPostItem() {

    data class PhotoData(@SerializedName("id") @Expose val id: String? = null,
        @SerializedName("url") @Expose val url: String? = null) : Serializable
}
