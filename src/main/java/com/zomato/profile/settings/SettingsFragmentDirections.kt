/*
 * Describes the navigation action from settings to account settings. It packs triggerPage, which
 * defaults to "Settings_page", into a Bundle under the key that
 * AccountSettingsFragmentArgs.fromBundle reads.
 */
package com.zomato.profile.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.application.zomato.R

class SettingsFragmentDirections {
    companion object {}

    data class ShowAccountSettings(
        val triggerPage : String = "Settings_page"
    ) : NavDirections {
        override val actionId: Int = R.id.showAccountSettings

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments.
                val result = Bundle()
                result.putString("triggerPage", triggerPage)
                return result
            }
    }
}
