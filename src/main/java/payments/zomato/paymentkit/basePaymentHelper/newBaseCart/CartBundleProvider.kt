/*
 * Declares how to build the phone-verification arguments Bundle, in addition to creating the cart
 * payment button.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.os.Bundle

interface CartBundleProvider : CartButtonProvider {
    fun createPhoneVerificationBundle(
      countryId: Int,
      countryIsdCode: Int,
      source: String,
      phone: String?,
      deliveryAlias: String?,
    ): Bundle
}
