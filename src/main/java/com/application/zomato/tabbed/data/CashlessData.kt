/*
 * Holds one optional Int that Gson reads from the JSON key use_latest_cart, and is Serializable.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashlessData(
    @Expose
    @SerializedName("use_latest_cart")
    val useLatestZPayCart: Int? = null
    ): Serializable {
    override fun toString(): String =
        "CashlessData(useLatestZPayCart=" + useLatestZPayCart + ")"
}
