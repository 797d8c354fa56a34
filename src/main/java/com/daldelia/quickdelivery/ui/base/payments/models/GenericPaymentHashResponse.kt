/*
 * Models a JSON payment-hash reply whose keys map to properties through SerializedName, carrying
 * the order id, hash string, optional payment details and an optional skip flag.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericPaymentHashResponse(
    @Expose @SerializedName("entity_id") val entityId: Int?,
    @Expose @SerializedName("order_id") val orderId: Int,
    @Expose @SerializedName("payments_hash") val paymentsHash: String,
    @Expose @SerializedName("payments_info") val paymentsInfo: PaymentsInfo?,
    @Expose
    @SerializedName("skip_payment_client_request")
    val skipPaymentClientRequest: Boolean?
) : Serializable {

    /**
     * Must stay Serializable, because the outer Serializable class holds it as a field.
     */
    data class PaymentsInfo(
        @Expose @SerializedName("country_id") val countryId: Int?,
        @Expose @SerializedName("service_type") val serviceType: String?
    ) : Serializable
}
