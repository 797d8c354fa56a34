/*
 * Forwards each received connectivity flag, unchanged, to the fragment's static
 * connectivity-banner updater.
 */
package com.zomato.chatsdk.activities.fragments

internal class ChatMainWindowFragmentSetupObservers12(private val fragment: ChatMainWindowFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        ChatMainWindowFragment.updateConnectivityBanner(fragment, it)
    }
}
