/*
 * Builds the rows of the main settings list once, when the view model is created, and wires most
 * rows to AccountNavigator callbacks through method references. Row text comes from
 * ResourceHelper, and a stored preference flag decides whether the contact-number-sharing row
 * appears. The list's element type is nullable, so whoever renders it has to skip null entries.
 * The account settings row has no listener and carries id 1001, which is the same id as the delete
 * account row in AccountSettingsViewModel.
 */
package com.zomato.profile.settings

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.profile.data.NitroListItemData
import com.zomato.ui.common.BaseComposeViewModel
import com.zomato.ui.navigation.AccountNavigator

class SettingsViewModel(
    private val settingsNavigator: AccountNavigator
) : BaseComposeViewModel() {

    val settings = arrayListOf(
        NitroListItemData(
            title = ResourceHelper.getString(R.string.add_a_place),
            description = ResourceHelper.getString(R.string.add_a_place_subtitle),
            showTopSeparator = true,
            clickListener = settingsNavigator::addPlaceClicked
        ),
        NitroListItemData(
            title = ResourceHelper.getString(R.string.added_places_title),
            description = ResourceHelper.getString(R.string.added_places_subtitle),
            clickListener = settingsNavigator::addedPlaceClicked
        ),
        if (SharedPrefs.getBoolean("should_show_cx_permission_section", true)) {
            // The row also shows when the flag was never stored, because the read defaults to
            // true. The flag is read only during construction, so a later change takes effect only
            // with a new view model.
            NitroListItemData(
                title = ResourceHelper.getString(R.string.contact_number_sharing_title),
                description = ResourceHelper.getString(R.string.contact_number_sharing_subtitle),
                clickListener = settingsNavigator::contactPermissionsClicked
            )
        } else {
            // A null keeps this slot in the list instead of removing it, so the list always has
            // six entries and row positions stay fixed.
            null
        },
        NitroListItemData(
            title = ResourceHelper.getString(R.string.edit_profile_title),
            description = ResourceHelper.getString(R.string.edit_profile_subtitle),
            clickListener = settingsNavigator::editProfileClicked
        ),
        NitroListItemData(
            title = ResourceHelper.getString(R.string.notification_settings_title),
            description = ResourceHelper.getString(R.string.notification_settings_subtitle),
            clickListener = settingsNavigator::notificationSettingsClicked
        ),
        NitroListItemData(
            title = ResourceHelper.getString(R.string.account_settings_title),
            description = ResourceHelper.getString(R.string.account_settings_subtitle),
            id = 1001,
        )
    )

    companion object
}
