package com.daldelia.quickdelivery.ui.screens.cart.models

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationRuleSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys absent from the JSON.
 */
data class CartData (

    @SerializedName( "bill_details") @Expose
    val billDetails: BillDetails? = null,

    @SerializedName( "items") @Expose
    val items: List<Product> = emptyList(),

    @SerializedName( "merchant_id") @Expose
    private val merchantId: Int? = null,

    @SerializedName( "merchant_details") @Expose
    val merchantDetails: MerchantDetails? = null,

    @SerializedName("address_details", alternate = ["address"]) @Expose
    val address: AddressDetails? = null,

    @SerializedName( "shipments") @Expose
    val shipments: List<Shipment>? = null,

    @SerializedName( "promo_details") @Expose
    val promoDetails: PromoDetails? = null,

    @SerializedName( "payment_option_details") @Expose
    val paymentOptionsDetails: PaymentOptionsDetails?= null,

    @SerializedName( "gift_details") @Expose
    val giftDetails: GiftDetails?= null,

    @SerializedName( "snackbar_info_strip") @Expose
    val informationStripData: InformationRuleSet? = null


): Serializable {
    data class PaymentOptionsDetails(
        @SerializedName("additional_params") @Expose
        val additionalParams: String? = null
    ) : Serializable {
        /**
         * Returned as the raw string it arrived as; nothing here parses it.
         */
        fun getAdditionalParams() = additionalParams
    }

    /**
     * Read from either "address_details" or "address"; if both appear, Gson keeps the later one.
     */
    fun getAddress() = address
    fun getBillDetails() = billDetails
    fun getItems() = items
    fun getMerchantDetails() = merchantDetails
    fun getMerchantId() = merchantId
    fun getPromoDetails() = promoDetails
    fun getShipments() = shipments
    fun getPaymentOptionsDetails() = paymentOptionsDetails
    fun getGiftDetails() = giftDetails
    fun getInformationStripData() = informationStripData

    /**
     * totalCost has no default, so there is no no-arg constructor and Gson leaves missing fields
     * null.
     */
    data class BillDetails (

        @SerializedName("total_cost") @Expose
        val totalCost: Float?,

        @SerializedName("payable_amount") @Expose
        val payableAmount: Float? = null
    ): Serializable {

        fun getPayableAmount() = payableAmount

        fun getTotalCost() = totalCost

    }
}
