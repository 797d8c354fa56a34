/*
 * Holds a checkout button's action text and subtitle, which Gson reads from the "action" and
 * "subtitle" keys.
 */
package com.zomato.library.editiontsp.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionCheckoutButtonData(
    @Expose @SerializedName("action") val actionText: String?,
    @Expose @SerializedName("subtitle") val subTitleText: String?
) : Serializable
