/*
 * Holds the content of a promotional popup, read from JSON with Gson and Serializable so it can be
 * passed whole. A heading, a body, a description, one button and an auto-dismiss setting are each
 * nested objects. Every field is nullable and defaults to null, so any key missing from the JSON
 * stays null.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The body property is filled from the JSON key subHeading, so renaming either side breaks that
 * mapping.
 */
data class PromoDialogData(
    @SerializedName("heading")
    @Expose
    val heading: PopupTextObject?=null,
    @SerializedName("subHeading")
    @Expose
    val body: PopupTextObject?=null,
    @SerializedName("button")
    @Expose
    val button: PopupButton?=null,
    @SerializedName("description")
    @Expose
    val description: PopupTextObject?=null,
    @SerializedName("autoDismiss")
    @Expose
    val autoDismiss: PopupDismiss?=null
):Serializable {

    data class PopupTextObject(
        @SerializedName("text")
        @Expose
        val text: String? = null,
        @SerializedName("text_align")
        @Expose
        val textAlign: String? = null,
    ):Serializable

    data class PopupButton(
        @SerializedName("button_cta_text")
        @Expose
        val text: String? = null,
    ):Serializable

    /**
     * Both duration and dismiss may be null, so readers must pick their own fallback for each.
     */
    data class PopupDismiss(
        @SerializedName("duration")
        @Expose
        val duration: Int? = null,
        @SerializedName("dismiss")
        @Expose
        val dismiss: Boolean? = null,
    ):Serializable
}
