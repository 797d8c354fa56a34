/*
 * Hands each received list of chat actions, with the fragment, to the fragment's static
 * performActions helper.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction

internal class ChatMainWindowFragmentSetupObservers15(private val fragment: ChatMainWindowFragment) : (List<ChatBaseAction>) -> Unit {
    override fun invoke(it: List<ChatBaseAction>) {
        ChatMainWindowFragment.performActions(fragment, it)
    }
}
