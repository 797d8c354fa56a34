/*
 * Gson-mapped, Serializable bundle of cart and user inputs for the payment flows. Each property
 * reads and writes the JSON key named in its @SerializedName, and @Expose keeps it when Gson is
 * set to serialize only exposed fields. Every constructor parameter defaults to null, so Kotlin
 * also generates a no-argument constructor, and a key missing from the JSON leaves its field null.
 * Amounts and credits are kept as strings, and only amount, amountPlusZCredits,
 * mandateRegistration and cartButtonsData can be reassigned after construction.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a cart page gives the payment SDK: the amounts, the user, and the params passed on to the
 * payment calls. amount, amountPlusZCredits and cartButtonsData are updated by carts after
 * parsing.
 */
class GenericPaymentSdkData(
    @SerializedName("user_details") @Expose val userDetails: UserDetails? = null,
    @SerializedName("country_id") @Expose val countryID: Int? = null,
    @SerializedName("cart") @Expose val cart: String? = null,
    @SerializedName("amount") @Expose var amount: String? = null,
    @SerializedName("amount_plus_zcredits") @Expose var amountPlusZCredits: String? = null,
    @SerializedName("zcredits") @Expose val zcredits: String? = null,
    @SerializedName("online_payments_flag") @Expose val onlinePaymentFlag: String? = null,
    @SerializedName("criteria") @Expose val criteria: String? = null,
    @SerializedName("additional_params") @Expose val additionalParams: String? = null,
    @SerializedName("price_text") @Expose val priceText: String? = null,
    @SerializedName("business_s2s_features") @Expose val businessFeatures: List<String>? = null,
    @SerializedName("mandate_registration") @Expose var mandateRegistration: Int? = null,
    @SerializedName("mandate_config") @Expose val mandateConfig: String? = null,
    @SerializedName("promo_code") @Expose val promoCode: String? = null,
    @SerializedName("gateway_info") @Expose val gatewayInfo: String? = null,
    @SerializedName("payment_sdk_version") @Expose val paymentSdkVersion: String? = null,
    @SerializedName("payment_method_id") @Expose val paymentMethodId: String? = null,
    @SerializedName("payment_method_type") @Expose val paymentMethodType: String? = null,
    @SerializedName("service_type") @Expose val serviceType: String? = null,
    @SerializedName("cart_buttons_data") @Expose var cartButtonsData: CartButtonNetworkData? = null
) : Serializable {

    // Must be Serializable itself: Java serialization of the outer object writes this nested
    // value, and a non-serializable type here would throw when userDetails is non-null. Its
    // country_id is the user's own, separate from the outer countryID.
    class UserDetails(
        @SerializedName("user_name") @Expose val userName: String? = null,
        @SerializedName("user_email") @Expose val userEmail: String? = null,
        @SerializedName("country_id") @Expose val countryID: Int? = null,
        @SerializedName("country_isd_code") @Expose val countryISDCode: String? = null,
        @SerializedName("phone") @Expose val phoneNumber: String? = null,
        @SerializedName("is_phone_verified") @Expose val isPhoneVerified: Int? = null
    ) : Serializable
}
