/*
 * Builds the phone-verification arguments Bundle itself, while the cart button comes from a
 * delegated CartButtonFactory.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.os.Bundle
import com.zomato.commons.helpers.SharedPrefs

class PhoneVerificationCart : CartBundleProvider,
    CartButtonProvider by CartButtonFactory() {
    override fun createPhoneVerificationBundle(
      countryId: Int,
      countryIsdCode: Int,
      source: String,
      phone: String?,
      deliveryAlias: String?,
    ): Bundle {
        // The fixed flags open the screen in display-phone mode with the phone marked unverified.
        // A null phone is stored as null.
        return Bundle().apply {
            putBoolean("PhoneVerificationFragment", true)
            putBoolean("display_phone_no", true)
            putString("source", source)
            putInt("country_isd_code", countryIsdCode)
            putInt("country_id", countryId)
            putBoolean("is_phone_verified", false)
            putString("phone", phone)
            // A null alias falls back to the saved username pref, or to an empty string when none
            // is saved.
            putString(
              "delivery_alias",
              deliveryAlias ?: SharedPrefs.getString("username", ""),
            )
        }
    }

    companion object {}
}
