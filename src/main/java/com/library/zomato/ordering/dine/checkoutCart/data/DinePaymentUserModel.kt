/*
 * Holds the diner's identity and phone details from the payment JSON, and turns them into the
 * phone-verification Bundle built by the payment kit's ForwardingPaymentCart.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import android.os.Bundle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.ForwardingPaymentCart

data class DinePaymentUserModel(
    @SerializedName("user_name") @Expose val userName: String? = null,
    @SerializedName("user_email") @Expose val userEmail: String? = null,
    @SerializedName("is_phone_verified") @Expose val isPhoneVerified: Int? = null,
    @SerializedName("country_id") @Expose val countryID: Int? = null,
    @SerializedName("country_isd_code") @Expose val countryISDCode: String? = null,
    @SerializedName("phone") @Expose val phoneNumber: String? = null,
) : Serializable {
    /**
     * Nulls are replaced before the call: a missing country id becomes 0, and a missing phone or
     * name becomes an empty string. The source tag "dine_master_cart" is passed on every call.
     */
    fun getPhoneVerificationBundle(baseCartHelper: ForwardingPaymentCart): Bundle {
        // The ISD code arrives as text. "91" becomes 91, while null or non-numeric text such as
        // "abc" falls back to 0.
        val isdCode = countryISDCode?.toIntOrNull() ?: 0
        return baseCartHelper
            .createPhoneVerificationBundle(
                countryID ?: 0,
                isdCode,
                "dine_master_cart",
                phoneNumber.orEmpty(),
                userName.orEmpty()
            )
    }
}
