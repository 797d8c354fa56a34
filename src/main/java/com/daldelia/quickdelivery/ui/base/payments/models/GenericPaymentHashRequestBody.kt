/*
 * Gson request body that asks for a payment hash. The payment method goes under payment_info_data,
 * while entity type, entity id and amount are optional top-level fields that default to null.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericPaymentHashRequestBody(
    @Expose @SerializedName("payment_info_data") val paymentInfoData: PaymentInfoData,
    @Expose @SerializedName("entity_type") val entityType: String? = null,
    @Expose @SerializedName("entity_id") val entityId: Int? = null,
    @Expose @SerializedName("amount") val amount: Int? = null,
): Serializable {
    /**
     * Builds the nested PaymentInfoData from the method id and type. Note that entityId comes
     * before entityType here, the reverse of the primary constructor's order.
     */
    constructor(
        paymentMethodId: Int,
        paymentMethodType: String,
        entityId: Int?,
        entityType: String?,
        amount: Int?,
    ) : this(
        PaymentInfoData(paymentMethodId, paymentMethodType),
        entityType,
        entityId,
        amount,
    )
}
