package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** What the payment options page is opened for (sent with the payment methods call). */
data class PaymentMethodRequest(
    val amount: String? = null,
    val cityId: String? = null,
    val phone: String? = null,
    val subscriptionSupport: String? = null,
    val userData: String? = null,
    val additionalParams: String? = null,
    val serviceType: String? = null,
    val email: String? = null,
    val onlinePaymentsFlag: String? = null,
    val businessS2SFeatures: List<String>? = null,
    val priceText: String? = null,
    val mandateRegistration: Int? = null,
    val showWarningBanner: Boolean? = null,
    var applyZomatoBalanceData: String? = null,
    val amountText: String? = null,
    val zomatoPayBalance: String? = null,
    val showPayAmount: String? = null,
    val upi: String? = null,
    val extraParams: String? = null,
    val retryCount: Int? = null,
    val countryId: String? = null
) : Serializable
