/*
 * Gson-mapped content of one promo strip: texts, a tag, an icon, a button, a state string and a
 * click action. Every field is nullable with a null default, so a missing JSON key leaves it null.
 * The renderer reads state both to colour the button and to send coupon events.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * Each field maps from the JSON key in its SerializedName, so subtitle comes from subtitle1 and
 * leftIcon from left_icon.
 */
data class CartPromoStripItemData(
    @SerializedName("title") @Expose val title: ZTextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: ZTextData? = null,
    @SerializedName("right_tag") @Expose val rightTag: TagData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: ZIconData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("state") @Expose val state: String? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : Serializable, ClickActionProvider {
    /**
     * Produces the same text a data class would generate, listing all seven fields in declaration
     * order.
     */
    override fun toString() = "CartPromoStripItemData(" +
        "title=$title, " +
        "subtitle=$subtitle, " +
        "rightTag=$rightTag, " +
        "leftIcon=$leftIcon, " +
        "button=$button, " +
        "state=$state, " +
        "clickAction=$clickAction)"
}
