/*
 * Rebuilds the account settings screen's navigation argument from a Bundle and requires a non-null
 * triggerPage string. It reads the same "triggerPage" key that
 * SettingsFragmentDirections.ShowAccountSettings writes.
 */
package com.zomato.profile.account_settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountSettingsFragmentArgs(
    val triggerPage: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.zomato.profile.account_settings.AccountSettingsFragmentArgs {
            // The bundle is pointed at this class's class loader before any value is read from it.
            bundle.setClassLoader(com.zomato.profile.account_settings.AccountSettingsFragmentArgs::class.java.classLoader)
            val triggerPage: String?
            if (bundle.containsKey("triggerPage")) {
                triggerPage = bundle.getString("triggerPage")
                // A key that is present but holds null is rejected just like a missing key, so a
                // built instance always has a non-null triggerPage.
                if (triggerPage == null) {
                    throw IllegalArgumentException("Argument \"triggerPage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"triggerPage\" is missing and does not have an android:defaultValue")
            }

            return com.zomato.profile.account_settings.AccountSettingsFragmentArgs(triggerPage)
        }
    }
}
