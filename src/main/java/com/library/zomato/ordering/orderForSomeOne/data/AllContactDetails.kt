/*
 * Gson model for the contact list payload: sections of contacts, a top header and a bottom button,
 * each left null when its key is absent.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

class AllContactDetails {

    @SerializedName("results")
    @Expose
    val results: List<ContactSectionListResponse>? = null

    @SerializedName("header")
    @Expose
    val header: OrderForSomeOneHeaderData? = null

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null

}
