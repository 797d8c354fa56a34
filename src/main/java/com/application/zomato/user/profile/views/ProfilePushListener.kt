package com.application.zomato.user.profile.views

import com.zomato.notifications.receivers.pushreceiver.PushReceiver
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

/**
 * Satisfies PushReceiver.PushInteraction for the profile page without reacting to updates.
 */
class ProfilePushListener(
    val fragment: ProfileFragment,
    bar: ZToolBar
) : PushReceiver.PushInteraction {
    override fun onCountUpdated() {
        // Nothing to refresh on the profile page
    }
}
