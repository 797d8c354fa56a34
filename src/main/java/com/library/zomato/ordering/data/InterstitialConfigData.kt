/*
 * Server settings for an interstitial flow: the API call to make, a maximum required item count
 * and a popup impression limit.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

import java.io.Serializable

class InterstitialConfigData: Serializable {
    @SerializedName("api_data") @Expose var interstitialApiData: ApiCallActionData? = null
    @SerializedName("max_required_item_count") @Expose var maxRequiredItemCount: Int? = null
    /**
     * The class has a no-arg constructor, so Gson keeps these defaults, false and 1, when the keys
     * are absent.
     */
    @SerializedName("is_flow_enabled") @Expose val isFlowEnabled: Boolean? = false
    @SerializedName("popup_max_impression_count") @Expose val popupMaxImpressionCount: Int? = 1
}
