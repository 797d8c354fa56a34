/*
 * Gson model for a state entry: a type string, an optional snippet payload and an optional
 * post-state config. The companion lists the type strings that the type field can be compared
 * against.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class StateData(
        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("data") @Expose val data: SnippetResponseData? = null,
        @SerializedName("post_state_config") @Expose val postStateConfig: PostStateConfig? = null) : Serializable {

    /**
     * Known values for type. STATE_THRESHOLD_SAVING and STATE_DEFAULT use the same strings as the
     * threshold-savings and default types in SuccessActionData.
     */
    companion object {
        const val STATE_NON_SUBSCRIPTION_ITEMS = "non_subscription_items"
        const val STATE_THRESHOLD_SAVING = "threshold_savings"
        const val STATE_OFFER_UNLOCKED = "offer_unlocked"
        const val STATE_NON_PRO_ITEMS = "non_pro_items"
        const val STATE_MEMBERSHIP_ADDED = "membership_added"
        const val STATE_NON_PROMO_ITEMS = "non_promo_items"
        const val STATE_INELIGIBLE_ITEMS = "ineligible_item_for_offer"
        const val STATE_ITEM_ADDED = "item_added"
        const val STATE_PLURAL_TEXT = "plural_text"
        const val STATE_APPLIED = "promo_applied"
        const val STATE_REMOVED = "promo_removed"
        const val STATE_DEFAULT = "default"
    }
}
