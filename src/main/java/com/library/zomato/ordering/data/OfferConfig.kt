/*
 * Gson model pairing an offer id with an item-disabled flag; either one stays null when its key is
 * absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OfferConfig(
        @SerializedName("id")
        @Expose
        val offerId: String? = null,
        @SerializedName("item_disabled_for_offer")
        @Expose
        val itemDisabledForOffer: Boolean? = null) : Serializable
