package com.zomato.ui.navigation

import android.content.Context
import com.zomato.profile.account_settings.AccountSettingsFragment

interface AccountNavigator {
    fun openLogin(context: Context)
    fun openProfile(context: Context)
    fun openOrders(context: Context)
    fun openBookings(context: Context)
    fun openReviews(context: Context)
    fun openHelp(context: Context)
    /**
     * Unlike the other methods, this one also receives the calling AccountSettingsFragment.
     */
    fun navigateToAccountSettings(fragmentContext: Context, fragment: AccountSettingsFragment)
}
