package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The promo section of the V2 menu response; its values replace the ones of the first tab's
 * ZMenuInfo when present.
 */
data class PromoDataV2(
    @Expose
    @SerializedName("promos_on_menu")
    val promosOnMenu: PromosOnMenu? = null,
    @Expose
    @SerializedName("additional_offers")
    val additionalOffers: List<Offer>? = null,
    @Expose
    @SerializedName("offers")
    val offers: List<Offer>? = null,
    @Expose
    @SerializedName("offer_data")
    val baseOfferData: BaseOfferData? = null
) : Serializable
