/*
 * Holds the payload for users whose payment is still pending: a title, header bill rows, per-user
 * entries and one button. Each value is read from its JSON key and is null when the key is absent.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.DineUserItem
import java.io.Serializable

data class DinePaymentPaymentPendingUserInfo(
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("top_items")
    val topItems: List<DinePaymentHeaderResBillInfoItem>? = null,
    @Expose @SerializedName("items")
    val items: List<DineUserItem>? = null,
    @Expose @SerializedName("button")
    val button: ButtonData? = null
) : Serializable {
    /**
     * Prints every field in declaration order, with nested values shown through their own
     * toString.
     */
    override fun toString(): String {
        return "DinePaymentPaymentPendingUserInfo(title=$title, topItems=$topItems, items=$items, button=$button)"
    }
}
