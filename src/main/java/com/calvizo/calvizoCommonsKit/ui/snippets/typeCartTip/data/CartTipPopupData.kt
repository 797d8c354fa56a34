/*
 * Holds the texts of a tip popup, which Gson reads from the keys title, message,
 * choose_another_button and continue_button. The fields are private, and only the title can be
 * changed from outside.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartTipPopupData {
    @SerializedName("title")
    @Expose
    private var title: String? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null

    @SerializedName("choose_another_button")
    @Expose
    private var chooseAnotherButton: String? = null

    @SerializedName("continue_button")
    @Expose
    private var continueButton: String? = null

    fun setTitle(title: String?) {
        this.title = title
    }
}
