/*
 * Holds the four text strings of the tip popup, each bound to its JSON key, such as
 * continue_button or message.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TipPopup2(
    @Expose
    @SerializedName("choose_another_button")
    var chooseAnotherButton: String? = null,
    @Expose
    @SerializedName("continue_button")
    var continueButton: String? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null
) {
    /**
     * Replaces the generated toString and prints all four fields under the label TipPopup.
     */
    override fun toString(): String =
        "TipPopup(chooseAnotherButton=$chooseAnotherButton, continueButton=$continueButton, message=$message, title=$title)"
}
