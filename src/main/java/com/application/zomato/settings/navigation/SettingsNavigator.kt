/*
 * Implements the account navigator by mapping each settings action to an Intent for a screen,
 * tagging some with an "Account Settings" trigger page. Four handlers first log a tap through
 * trackTabTap with a fixed tab number: 1 for add place, 2 for added places, 4 for edit profile and
 * 5 for notifications. The two place handlers check the login state before starting their screen,
 * and send signed-out users to the login flow instead.
 */
package com.application.zomato.settings.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.application.zomato.activities.addedplaces.AddedPlacesActivity
import com.application.zomato.activities.addplace.AddPlaceActivity
import com.application.zomato.app.AppNavigator
import com.application.zomato.notification.NotificationPrefActivity
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity
import com.application.zomato.settings.account.activities.ChangeEmailActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.contactPermissions.data.ContactPermissionsInitModel
import com.application.zomato.user.contactPermissions.view.ContactPermissionsActivity
import com.library.zomato.jumbo2.JumboLogger
import com.zomato.profile.account_settings.AccountSettingsFragment
import com.zomato.ui.navigation.AccountNavigator

class SettingsNavigator : AccountNavigator {

    /**
     * Started from the fragment with request code 1, so the result is delivered to that fragment's
     * onActivityResult rather than only to the host activity.
     */
    override fun navigateToAccountSettings(context: Context, fragment: AccountSettingsFragment) {
        val intent = Intent(context, DeleteAccountActivity::class.java)
        intent.putExtra("trigger_page", "Account Settings")
        fragment.startActivityForResult(intent, 1)
    }

    /**
     * Despite the method name, this starts ChangeEmailActivity with the Account Settings trigger
     * page.
     */
    override fun openLogin(context: Context) {
        val i = Intent(context, ChangeEmailActivity::class.java)
        i.putExtra("trigger_page", "Account Settings")
        context.startActivity(i)
    }

    /**
     * The init model is built from an empty map, so no entries are passed to the permissions
     * screen.
     */
    override fun contactPermissionsClicked(context: Context) {
        val contactSettingsInitModel = ContactPermissionsInitModel(HashMap<String, String>())

        val intent = Intent(context, ContactPermissionsActivity::class.java)
        intent.putExtra("init_model", contactSettingsInitModel)
        context.startActivity(intent)
    }

    override fun editProfileClicked(context: Context) {
        trackTabTap(4)
        context.startActivity(EditProfileActivity.createIntent(context, null))
    }

    /**
     * When the user is signed out, the context must be an Activity, because it is cast for the
     * login call and any other context throws ClassCastException.
     */
    override fun addedPlaceClicked(context: Context) {
        trackTabTap(2)
        if (AppNavigator.isLoggedIn()) {
            context.startActivity(Intent(context, AddedPlacesActivity::class.java))
        } else {
            AppNavigator.openLogin(false, context as Activity, "SettingsPage", null)
        }
    }

    /**
     * Follows the same login check and Activity cast as addedPlaceClicked, but logs tab 1.
     */
    override fun addPlaceClicked(context: Context) {
        trackTabTap(1)
        if (AppNavigator.isLoggedIn()) {
            context.startActivity(Intent(context, AddPlaceActivity::class.java))
        } else {
            AppNavigator.openLogin(false, context as Activity, "SettingsPage", null)
        }
    }

    override fun notificationSettingsClicked(context: Context) {
        trackTabTap(5)
        context.startActivity(NotificationPrefActivity.createIntent(context,
            "Settings_page"))
    }

    companion object {
        @JvmStatic
        fun trackTabTap (tab: Int) {
            // Logs a button_tap event on Settings_page with the tab number turned into a string,
            // so tab 4 is sent as "4".
            JumboLogger.trackUserEvent("Settings_tab", "Settings_page",
                "", tab.toString(), "button_tap")
        }
    }

}
