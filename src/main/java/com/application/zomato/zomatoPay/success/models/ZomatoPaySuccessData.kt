/*
 * Top-level response for the payment success page: status, message, page title and a list of
 * section items whose concrete classes depend on each entry's type key.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class ZomatoPaySuccessData(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("page_title")
    val pageTitle: TextData? = null,
    @Expose
    @SerializedName("section_items")
    val sectionItems: List<ZomatoPaySuccessItem>? = null
) : BaseTrackingData() {
    /**
     * TYPE is the JSON key the deserializer reads; the other four values are the type strings it
     * maps to item classes.
     */
    companion object {
        const val TYPE = "type"
        const val TYPE_ZOMATO_PAY_USER_SECTION = "ZOMATO_PAY_USER_SECTION"
        const val TYPE_ZOMATO_PAY_RES_SECTION = "ZOMATO_PAY_RES_SECTION"
        const val TYPE_ZOMATO_PAY_ACTION_BUTTONS = "ZOMATO_PAY_ACTION_BUTTONS"
        const val TYPE_ZOMATO_PAY_RATING_SECTION = "ZOMATO_PAY_RATING_SECTION"
    }
}
