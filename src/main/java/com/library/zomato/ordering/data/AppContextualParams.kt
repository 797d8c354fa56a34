/*
 * Holds the optional context blocks that Gson reads from or writes to JSON under the keys
 * order_scheduling, gift, user_preferences, instant_cart and ofse_v2. Every field defaults to
 * null, so a missing key leaves its block null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.instant.InstantContextualParamsData
import java.io.Serializable

data class AppContextualParams(
    @SerializedName("order_scheduling")
    @Expose
    val schedulingData: SchedulingAppContextualParamsData? = null,

    @SerializedName("gift")
    @Expose
    val gift: GiftingContextualParamsData? = null,

    @SerializedName("user_preferences")
    @Expose
    val userPreferences: HashMap<String, Any>? = null,

    @SerializedName("instant_cart")
    @Expose
    val instantCartData: InstantContextualParamsData? = null,

    @SerializedName("ofse_v2")
    @Expose
    val ofseV2Params: Map<String, String?>? = null

) : Serializable
