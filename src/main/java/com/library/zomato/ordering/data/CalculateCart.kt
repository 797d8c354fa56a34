package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.rv.data.cart.SavingsDataItem
import java.io.Serializable

/**
 * The calculate-cart response (order/new_cart.json, and the "cart" part of /gw/cart/build).
 * The fields without a JSON key are not sent by the server: CalculateCartDataFetcher copies them
 * from the request after parsing.
 */
class CalculateCart : Serializable {

    @SerializedName("order")
    @Expose
    var order: Order = Order()

    @SerializedName("special_instructions")
    @Expose
    var specialInstructions: SpecialInstructions? = null

    /** Seconds the "cancel order" dialog is shown before the order is placed. */
    @SerializedName("cancel_order_time")
    @Expose
    var cancelOrderTime: Int = 0

    @SerializedName("interstitial_data")
    @Expose
    var interstitialData: InterstitialData? = null

    @SerializedName("offer_data")
    @Expose
    var offerData: OfferData? = null

    @SerializedName("promo_v2_data")
    @Expose
    var promoV2Data: SavingsDataItem? = null

    @SerializedName("serviceability_status")
    @Expose
    var serviceabilityStatus: String? = null

    @SerializedName("order_items_config")
    @Expose
    var orderItemsConfig: OrderItemsConfig? = null

    var orderJson: String? = null
    var requestTriggerTimestamp: Long = 0
    var cartMode: CartMode? = null
    var cartPageLoadCallType: CartPageLoadCallType? = null
    var calculateCartSource: String? = null

    class OfferData : Serializable {
        @SerializedName("items")
        @Expose
        var items: List<SavingsDataItem?>? = null
    }

    class Container : Serializable {
        @SerializedName("cart")
        @Expose
        var cart: CalculateCart = CalculateCart()
    }
}
