/*
 * Rating entry in section_items, built by the deserializer when type is ZOMATO_PAY_RATING_SECTION.
 * It carries a prompt title, click action, current and minimum rating, and editable as an Int flag
 * rather than a Boolean.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ZomatoPayRatingSection(
    @Expose
    @SerializedName("type")
    override val type: String? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("min_rating")
    val minRating: Int? = null,
    @Expose
    @SerializedName("rating")
    val rating: Int? = null,
    @Expose
    @SerializedName("editable")
    val editable: Int? = null,
) : ZomatoPaySuccessItem, Serializable {
}
