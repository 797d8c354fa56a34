/*
 * Relays each received count to the fragment's listener, and does nothing when no listener is set.
 */
package com.zomato.chatsdk.activities.fragments

internal class ChatMainWindowFragmentSetupObservers16(private val fragment: ChatMainWindowFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.`listener`?.`onCountUpdated`(it)
    }
}
