/*
 * Gson-mapped ZPay card payload; as a data class, its equality, hash and copy cover all six
 * fields.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

/**
 * No property has a default, so Kotlin callers must give every argument; the JSON key "city_id"
 * fills resCityId.
 */
data class ZPayData(
    @SerializedName("city_id") @Expose val resCityId: String?,
    @SerializedName("subscription_id") @Expose val subscriptionId: String?,
    @SerializedName("should_use_deeplink") @Expose val shouldUseDeeplink: Int?,
    @SerializedName("deeplink") @Expose val deeplink: String?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
    @SerializedName("extra_params") @Expose val extraParams: Map<String, String>?
) : Serializable
