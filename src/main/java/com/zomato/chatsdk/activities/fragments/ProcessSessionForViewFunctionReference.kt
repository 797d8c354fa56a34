package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.repositories.data.ActionOrigin

@Suppress("FunctionName")
internal class ProcessSessionForViewFunctionReference(private val receiver: ChatMainWindowFragment) : Function2<List<ChatBaseAction>, ActionOrigin, Unit> {
    /**
     * Forwards to performActions (the fragment's handler of chat actions) on the bound receiver.
     */
    override fun invoke(p1: List<ChatBaseAction>, p2: ActionOrigin): Unit {
         receiver.performActions(p1, p2)
    }
}
