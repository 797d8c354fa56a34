/*
 * Serializable Gson model for one notification action button: a title, primary and secondary click
 * actions of untyped shape, and string tracking parameters. Gson parses it with
 * NotificationActionJsonDeserializer, set through @JsonAdapter, instead of its default reflective
 * mapping.
 */
package com.zomato.notifications.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.notifications.notification.parser.NotificationActionJsonDeserializer
import java.io.Serializable
import java.util.HashMap

@JsonAdapter(NotificationActionJsonDeserializer::class)
data class NotificationAction(

    @Expose
    @SerializedName(TITLE)
    val title: String? = null,

    @Expose
    @SerializedName(PRIMARY_CLICK_ACTION)
    val primaryAction: Any? = null,

    @Expose
    @SerializedName(SECONDARY_CLICK_ACTION)
    val secondaryAction: Any? = null,

    @Expose
    @SerializedName(TRACK_PARAMS)
    val trackingParams: HashMap<String, String>? = null

) : Serializable {
    /**
     * The JSON keys are constants so the annotations and other code share the same strings.
     */
    companion object {
        const val NOTIF_ACTION = "notif_action"
        const val PRIMARY_CLICK_ACTION = "click_action"
        const val SECONDARY_CLICK_ACTION = "secondary_click_action"
        /**
         * The title is read from the JSON key "text", not "title".
         */
        const val TITLE = "text"
        const val TRACK_PARAMS = "track_params"
    }
}
