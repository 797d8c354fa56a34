/*
 * Models a popup read from JSON: an optional image, heading and body text, a group of buttons that
 * each carry a generic action, and flags for cancelling and a close icon. The types nest from
 * popup to button holder to button, and each implements Serializable, so the whole tree can travel
 * as one Serializable value. Every field is nullable with a null default.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CalvizoPopupData(
    @Expose @SerializedName("image_url")      val imageUrl: String?               = null,
    @Expose @SerializedName("heading")        val heading: PopupTextObject?       = null,
    @Expose @SerializedName("body")           val body: PopupTextObject?          = null,
    @Expose @SerializedName("buttons")        val buttons: PopupButtonListHolder? = null,
    @Expose @SerializedName("cancelable")     val cancelable: Boolean?            = null,
    @Expose @SerializedName("show_close_icon")     val showCloseIcon: Boolean?            = null,
): Serializable {

    data class PopupTextObject(
        @Expose @SerializedName("text")       val text: String?       = null,
        @Expose @SerializedName("text_align") val textAlign: String?  = null,
    ): Serializable

    /**
     * The JSON key "objects" fills the buttons list, and gravity stays a raw Int with no mapping
     * done here.
     */
    data class PopupButtonListHolder(
        @Expose @SerializedName("type")        val type: String?                = null,
        @Expose @SerializedName("orientation") val orientation: String?         = null,
        @Expose @SerializedName("gravity")     val gravity: Int?                = null,
        @Expose @SerializedName("objects")     val buttons: List<PopupButton>?   = null,
    ): Serializable

    /**
     * Each button pairs its label with a CalvizoGenericActionData, either of which may be null.
     */
    data class PopupButton(
        @Expose @SerializedName("action") val action: CalvizoGenericActionData? = null,
        @Expose @SerializedName("text")   val text: String?   = null,
    ): Serializable

}
