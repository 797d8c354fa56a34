/*
 * Carries an asset type and a cart id as a request body that Gson serialises under the asset_type
 * and cart_id keys.
 */
package com.daldelia.quickdelivery.ui.screens.promotions.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionCampaignRequest(
    @SerializedName("asset_type")
    @Expose
    val assetType: String,
    @SerializedName("cart_id")
    @Expose
    val cartId: String
)
