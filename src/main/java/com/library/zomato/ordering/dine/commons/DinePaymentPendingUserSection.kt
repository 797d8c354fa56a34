/*
 * Models one page section that lists users with pending payments and can be used wherever a
 * DinePageSection is expected, with its type supplied through that interface. Title and subtitle
 * are var, so they can be reassigned after parsing, while the other fields stay fixed.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.DineUserItem
import java.io.Serializable

data class DinePaymentPendingUserSection(
    @Expose @SerializedName("type")
    override val type: String? = null,
    @Expose @SerializedName("id")
    val id: Long? = null,
    @Expose @SerializedName("title")
    var title: TextData? = null,
    @Expose @SerializedName("subtitle")
    var subtitle: TextData? = null,
    @Expose @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose @SerializedName("items")
    val items: List<DineUserItem>? = null
) : DinePageSection, Serializable {
    override fun toString(): String {
        return "DinePaymentPendingUserSection(type=$type, id=$id, title=$title, subtitle=$subtitle, " +
            "buttonData=$buttonData, bgColor=$bgColor, items=$items)"
    }
}
