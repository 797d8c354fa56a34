/*
 * Holds payment request fields that Gson maps to JSON, where each @SerializedName gives the
 * snake_case key, such as "payment_method_id" for paymentMethodID or "zomato_balance_data" for
 * applyZomatoBalanceData. Every property is nullable, so a key absent from the JSON leaves its
 * property null. The nested paymentsErrorMap carries the allowed and disallowed method maps of
 * PaymentsErrorMap.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentsData(
        @SerializedName("service_type") @Expose val serviceType: String?,
        @SerializedName("country_id") @Expose val countryId: Int?,
        @SerializedName("user_id") @Expose val userID: Long?,
        @SerializedName("phone") @Expose val phone: String?,
        @SerializedName("amount") @Expose val amount: Float?,
        @SerializedName("credits_used") @Expose val creditsUsed: Float?,
        @SerializedName("online_payments_flag") @Expose val onlinePaymentFlag: Int?,
        @SerializedName("payment_method_id") @Expose val paymentMethodID: String?,
        @SerializedName("payment_method_type") @Expose val paymentMethodType: String?,
        @SerializedName("force_active_check") @Expose val forceActiveCheck: Int?,
        @SerializedName("criteria") @Expose val criteria: String?,
        @SerializedName("address") @Expose val address: String?,
        @SerializedName("user_data") @Expose val userData: String?,
        @SerializedName("payments_error_map") @Expose val paymentsErrorMap: PaymentsErrorMap?,
        @SerializedName("additional_params") @Expose val additionalParams: String?,
        @SerializedName("zomato_balance_data") @Expose val applyZomatoBalanceData: String?,
        @SerializedName("city_id") @Expose val cityId: Int?,
        @SerializedName("city_name") @Expose val cityName: String?,
        @SerializedName("res_cft") @Expose val resCft: Int?,
        @SerializedName("email") @Expose val email: String?,
        @SerializedName("subscription_support") @Expose val subscriptionSupport: String?,
        @SerializedName("price_text") @Expose val priceText: String?,
        @SerializedName("amount_text") @Expose val amountText: String?,
        @SerializedName("promo_code") @Expose val promoCode: String?,
        @SerializedName("gateway_info") @Expose val gatewayInfo: String?,
        @SerializedName("business_s2s_features") @Expose val businessFeatures: List<String>?
) : Serializable
