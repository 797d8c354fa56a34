/*
 * Gson model of the new-ticket screen response. NewTicketFormApiData wraps a single "form" object,
 * NewTicketForm holds the screen's sections, and NewTicketFormFooter holds its two buttons.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The new-ticket screen: its header, banner, the forms to fill, the footer buttons and the
 * pop-ups shown while submitting.
 */
data class NewTicketFormApiData(
    @Expose @SerializedName("form") val form: NewTicketForm?
) : Serializable

/**
 * Every section is nullable, so a response that leaves out a key still parses. forms keeps the
 * order of the JSON array.
 */
data class NewTicketForm(
    @Expose @SerializedName("header") val headerData: ChatHeaderData?,
    @Expose @SerializedName("topExpandableBanner") val topExpandableBanner: ExpandableBannerData?,
    @Expose @SerializedName("forms") val forms: List<TicketFormData>?,
    @Expose @SerializedName("footer") val footer: NewTicketFormFooter?,
    @Expose @SerializedName("submitPopupConfig") val submitPopupConfig: SubmitPopupConfig?
) : Serializable

/**
 * The left and right footer buttons; each is optional on its own.
 */
data class NewTicketFormFooter(
    @Expose @SerializedName("leftButton") val leftButton: ButtonData?,
    @Expose @SerializedName("rightButton") val rightButton: ButtonData?
) : Serializable
