/*
 * Gson model for one selectable review tag: id, title, selected flag and active-state colors,
 * inheriting post id and postback params from FeedbackPostItem.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Generated equals and hashCode cover only these constructor fields, not the inherited postId or
 * postbackParams.
 */
data class FeedbackPOReviewTagItem(
    @SerializedName("tag_id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,

    @SerializedName("active_bg_color") @Expose val activeBgColor: ColorData? = null,
    @SerializedName("active_text_color") @Expose val activeTextColor: ColorData? = null,
    @SerializedName("active_border_color") @Expose val activeBorderColor: ColorData? = null,
    @SerializedName("is_selected") @Expose val isSelected: Boolean? = null
) : FeedbackPostItem()
