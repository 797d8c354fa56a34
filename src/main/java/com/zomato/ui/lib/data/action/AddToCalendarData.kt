package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiActionData

import java.io.Serializable

/**
 * It is holding data for add to calendar action.
 *
 * @param[title] Title to set for the calendar event.
 * @param[subTitle] Sub title for the calendar event.
 * @param[email] Email for the calendar account.
 * @param[note] Note for the calendar event.
 * @param[successAPIData] API data as success callback.
 * @param[successMessage] Message for a successful action.
 * @param[applicationNotFoundMessage] Message for when no calendar application is found.
 * @param[removeID] Identifier of the event to remove.
 */

data class AddToCalendarData(
        @Expose @SerializedName("start_date") val startDate: String?,
        @Expose @SerializedName("end_date") val endDate: String?,
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("subtitle") val subTitle: String?,
        @Expose @SerializedName("email") val email: String?,
        @Expose @SerializedName("note") val note: String?,
        @Expose @SerializedName("success_message") val successMessage: String?,
        @Expose @SerializedName("success_api") val successAPIData: ApiActionData?,
        @Expose @SerializedName("app_failure") val applicationNotFoundMessage: String?,
        @Expose @SerializedName("remove_event_identifier") val removeID: String?
) : ActionData, Serializable {
    /**
     * The constructor parameters have no defaults, so Kotlin callers must pass every field, even
     * when it is null.
     */
    companion object {
        /**
         * This is used as a request code to match the calendar result, so it must differ from
         * other request codes handled by the same host.
         */
        const val REQUEST_CODE_CALENDAR = 1023

        /**
         * 'T' is a literal separator. Z expects an offset like +0530, not +05:30.
         */
        const val DATE_FORMAT_ONE = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
