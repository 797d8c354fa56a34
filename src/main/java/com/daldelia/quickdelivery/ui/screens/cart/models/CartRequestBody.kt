/*
 * Describes the JSON body of a cart request as Gson-annotated Kotlin classes, where each property
 * is written under the snake_case key in its SerializedName. Expose marks fields for a Gson built
 * to exclude unannotated fields. Nested types hold line items, extra charges, payment details and
 * gift-form inputs, and each implements Serializable so the whole object graph can go through Java
 * serialization.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only cartType has no default, so every caller must pass it, even as null. Null fields are left
 * out of the JSON unless the Gson instance serializes nulls.
 */
data class CartRequestBody(

    @SerializedName("channel_address_id")
    @Expose
    val addressId: Long? = null,

    @SerializedName("created_time")
    @Expose
    val createdTime: Long? = null,

    @SerializedName("cart_type")
    @Expose
    val cartType: String?,

    @SerializedName("extras")
    @Expose
    val extras: Extras? = null,

    @SerializedName("is_gift_cart")
    @Expose
    val isGiftCart: Boolean? = null,

    @SerializedName("is_credit_applied")
    @Expose
    val isCreditApplied: Boolean? = null,

    @SerializedName("items")
    @Expose
    val items: List<Item>? = null,
    @SerializedName("promo_codes")
    @Expose
    val promo_codes: List<String>? = null,
    @SerializedName("additional_charges")
    @Expose
    val additionalCharges: List<AdditionalChargesItem>? = null,

    @SerializedName("payment_method_details")
    @Expose
    val paymentMethodDetails: PaymentMethodsDetails? = null,

    @SerializedName("form_data")
    @Expose
    val formData: FormData? = null,

    ) : Serializable {
    /**
     * Both fields are non-null and have no default, so each charge needs an amount and an id.
     */
    data class AdditionalChargesItem(

        @SerializedName("amount")
        @Expose
        val amount: Double,

        @SerializedName("charge_id")
        @Expose
        val charge_id: Number,

        ) : Serializable

    /**
     * Extras is a plain class, not a data class, so equality is by identity, and two otherwise
     * equal CartRequestBody values holding separate Extras compare unequal.
     */
    class Extras(

        @SerializedName("deeplink_items")
        @Expose
        val deeplinkItems: List<Item>? = null,

        ) : Serializable

    /**
     * Every field is optional, so a request can carry any subset of payment details.
     */
    data class PaymentMethodsDetails(

        @SerializedName("payment_method_id")
        @Expose
        val paymentMethodId: Int? = null,

        @SerializedName("payment_method_type")
        @Expose
        val paymentMethodType: String? = null,

        @SerializedName("card_fingerprint")
        @Expose
        val cardFingerprint: String? = null,

        @SerializedName("card_bin")
        @Expose
        val cardBin: String? = null

    ) : Serializable

    /**
     * Property names differ from their keys; for example, dataValidation is sent as
     * gift_widget_v2.
     */
    data class FormData(

        @SerializedName("gift_widget_v2")
        @Expose
        val dataValidation: DataValidation? = null,

        @SerializedName("recipient_number_text_input")
        @Expose
        val recipientNumberDataInput: DataInput? = null,

        @SerializedName("message_text_input")
        @Expose
        val messageDataInput: DataInput? = null,

        @SerializedName("sender_name_text_input")
        @Expose
        val senderNameDataInput: DataInput? = null
    ) : Serializable {

        data class DataValidation(
            @SerializedName("data")
            @Expose
            val data: Boolean? = null
        ) : Serializable

        /**
         * Wraps one string, so DataInput("Hi") serializes as {"data":"Hi"}.
         */
        data class DataInput(
            @SerializedName("data")
            @Expose
            val data: String? = null
        ) : Serializable
    }

    /**
     * Used both for cart items and for Extras.deeplinkItems.
     */
    data class Item(

        @SerializedName("product_id")
        @Expose
        val productId: String? = null,

        @SerializedName("quantity")
        @Expose
        val quantity: Int? = null

    ) : Serializable
}
