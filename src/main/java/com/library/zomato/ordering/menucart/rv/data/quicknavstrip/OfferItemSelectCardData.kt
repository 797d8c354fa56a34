/*
 * Recycler item for an offer card. Gson reads its offer id, its card type and a list of states,
 * and each state carries a type and its Configs.
 */
package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class OfferItemSelectCardData(
    @Expose
    @SerializedName("offer_id")
    val offerId: String? = null,
    @Expose
    @SerializedName("states")
    val states: List<OfferItemSelectState>? = null,
    @Expose
    @SerializedName("card_type")
    val cardType: String? = null,
) : Serializable, UniversalRvData
