package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The content of the cart's promo header: title and subtitle, a left icon, a right tag, the
 * button, the promo state, and the action run on a tap on the header itself.
 */
data class PromoObject(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_tag") @Expose val rightTag: TagData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("state") @Expose val state: String? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
