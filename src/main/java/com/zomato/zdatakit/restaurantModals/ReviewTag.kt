/*
 * Review tag model filled by Gson, with an id, plain text, a rich title, a click action, a post
 * key, colors, a shape that defaults to pill, and a local selection flag. Equality and hashing
 * look only at text, so tags with the same text match in sets and maps whatever their other fields
 * are. isClickable decides interactivity from the click action or the post key.
 */
package com.zomato.zdatakit.restaurantModals

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

open class ReviewTag(
        @SerializedName("id") @Expose var tagId: Int? = null,
        @SerializedName("text") @Expose var text: String? = null,
        @SerializedName("title") @Expose var textObject: TextData? = null,
        @SerializedName("click_action") @Expose var clickAction: ClickActionData? = null,
        @SerializedName("post_key") @Expose var postKey: String? = null,
        @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("shape") @Expose val reviewTagShapes: ReviewTagShapes? = ReviewTagShapes.PILL,
        var isSelected: Boolean = false) : BaseTrackingData() {

    override fun equals(other: Any?): Boolean {
        // Anything the superclass equality accepts counts as equal before text is compared.
        if (super.equals(other)) {
            return true
        }
        if (other !is ReviewTag) {
            return false
        }
        return other.text == text
    }

    override fun hashCode(): Int {
        var result = 31
        // Null text contributes 0, so a tag with null text hashes to 31 * 31 = 961.
        val nullSafeText = if (text == null) 0 else text.hashCode()
        result = 31 * result + nullSafeText
        return result
    }

    // A tag is clickable when it carries a click action type or a post key.
    fun isClickable(): Boolean {
        return clickAction?.type != null || !TextUtils.isEmpty(postKey)
    }
}
