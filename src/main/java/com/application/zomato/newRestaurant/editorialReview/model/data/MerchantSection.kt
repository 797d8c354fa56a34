/*
 * Holds the merchant section's accept and reject button texts, a warning text and the dialog each
 * button can open. The section is decoded from JSON, with every property bound to its
 * SerializedName key.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MerchantSection : Serializable {
    /**
     * The text properties default to an empty string, so a missing key leaves "" rather than null.
     */
    @SerializedName("button_accept_text")
    @Expose
    var acceptButtonText: String = ""

    @SerializedName("button_reject_text")
    @Expose
    var rejectButtonText: String = ""

    @SerializedName("warning_text")
    @Expose
    var warningText: String = ""

    @SerializedName("button_reject_dialog")
    @Expose
    var rejectButtonDialog: DialogData? = null

    @SerializedName("button_accept_dialog")
    @Expose
    var acceptButtonDialogData: DialogData? = null

    /**
     * Content of a confirmation dialog: a title, a description and the two button labels, all
     * nullable.
     */
    class DialogData : Serializable {
        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("description")
        @Expose
        var description: String? = null

        @SerializedName("positive_button_text")
        @Expose
        var positiveButtonText: String? = null

        @SerializedName("negative_button_text")
        @Expose
        var negativeButtonText: String? = null
    }
}
