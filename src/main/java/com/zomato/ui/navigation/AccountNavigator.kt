/*
 * Declares the navigation actions the account area can trigger, each launched from a given
 * Context.
 */
package com.zomato.ui.navigation

import android.content.Context
import com.zomato.profile.account_settings.AccountSettingsFragment

interface AccountNavigator {
    fun openLogin(context: Context)
    fun contactPermissionsClicked(context: Context)
    fun editProfileClicked(context: Context)
    fun addedPlaceClicked(context: Context)
    fun addPlaceClicked(context: Context)
    fun notificationSettingsClicked(context: Context)
    /**
     * Unlike the other actions, this also takes the settings fragment itself, not just a context.
     */
    fun navigateToAccountSettings(fragmentContext: Context, fragment: AccountSettingsFragment)
}
