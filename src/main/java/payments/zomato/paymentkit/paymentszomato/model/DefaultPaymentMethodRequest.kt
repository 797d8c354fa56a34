package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** Asks the server for the user's default payment method for an amount. */
data class DefaultPaymentMethodRequest(
    val amount: String? = null,
    val onlinePaymentsFlag: String? = null,
    val paymentMethodId: String? = null,
    val paymentMethodType: String? = null,
    val criteria: String? = null,
    val phone: String? = null,
    val forceActiveCheck: String? = null,
    val creditsUsed: String? = null,
    val cityId: String? = null,
    val additionalParams: String? = null,
    val businessS2SFeatures: List<String>? = null,
    val shouldRetainPaymentMethod: Boolean? = null,
    val extraParams: String? = null,
    val payLater: String? = null,
    val autopayValue: String? = null,
    val companyId: String? = null,
    val paymentSource: String? = null,
    val sessionId: String? = null,
    val paymentSubType: String? = null,
    val providedAcceptanceId: String? = null,
    val merchantId: String? = null
) : Serializable
