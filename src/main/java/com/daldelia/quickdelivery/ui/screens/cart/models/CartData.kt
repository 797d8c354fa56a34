/*
 * Holds the cart that Gson reads from JSON: each private field is filled from the key in its
 * @SerializedName and read only through a matching get function. The nested BillDetails and
 * PaymentOptionsDetails are parsed the same way within the same object.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationRuleSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also gives a no-argument constructor, and keys absent
 * from the JSON keep these defaults, such as an empty items list.
 */
data class CartData (

    @SerializedName( "bill_details") @Expose
    private val billDetails: BillDetails? = null,

    @SerializedName( "items") @Expose
    private val items: List<Product> = emptyList(),

    @SerializedName( "merchant_id") @Expose
    private val merchantId: Int? = null,

    @SerializedName( "merchant_details") @Expose
    private val merchantDetails: MerchantDetails? = null,

    @SerializedName("address_details", alternate = ["address"]) @Expose
    private val address: AddressDetails? = null,

    @SerializedName( "shipments") @Expose
    private val shipments: List<Shipment>? = null,

    @SerializedName( "promo_details") @Expose
    private val promoDetails: PromoDetails? = null,

    @SerializedName( "payment_option_details") @Expose
    private val paymentOptionsDetails: PaymentOptionsDetails?= null,

    @SerializedName( "gift_details") @Expose
    private val giftDetails: GiftDetails?= null,

    @SerializedName( "snackbar_info_strip") @Expose
    private val informationStripData: InformationRuleSet? = null


): Serializable {
    /**
     * Keeps the extra payment parameters as one raw string, which its getter returns unparsed.
     */
    data class PaymentOptionsDetails(
        @SerializedName("additional_params") @Expose
        private val additionalParams: String? = null
    ) : Serializable {
        fun getAdditionalParams() = additionalParams
    }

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
     * Both amounts are nullable, so callers must handle a missing total or payable amount.
     */
    data class BillDetails (

        @SerializedName("total_cost") @Expose
        private val totalCost: Float?,

        @SerializedName("payable_amount") @Expose
        private val payableAmount: Float? = null
    ): Serializable {

        fun getPayableAmount() = payableAmount

        fun getTotalCost() = totalCost

    }
}
