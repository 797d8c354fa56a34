/*
 * Holds four optional popup configurations, which Gson reads from the keys named in each
 * @SerializedName. They cover a progress popup and an error popup for each of two operations: an
 * upload and raising a ticket.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a response that omits a key leaves that popup config null.
 */
data class SubmitPopupConfig(
    @Expose @SerializedName("upload_progress_popup_config") val uploadProgressPopupConfig: TicketPopupConfig?,
    @Expose @SerializedName("upload_error_popup_config") val uploadErrorPopupConfig: TicketPopupConfig?,
    @Expose @SerializedName("raise_ticket_progress_popup_config") val raiseTicketProgressPopupConfig: TicketPopupConfig?,
    @Expose @SerializedName("raise_ticket_error_popup_config") val raiseTicketErrorPopupConfig: TicketPopupConfig?): Serializable
