package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.repositories.data.ActionOrigin
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class ProcessSessionForViewFunctionReference(receiver: ChatMainWindowFragment) : FunctionReferenceImpl(2, receiver, ChatMainWindowFragment::class.java, "handleChatActions", "handleChatActions(Ljava/util/List;Lcom/zomato/chatsdk/repositories/data/ActionOrigin;)V", 0), Function2<List<ChatBaseAction>, ActionOrigin, Unit> {
    /**
     * Forwards to handleChatActions on the bound receiver; a receiver that is not a
     * ChatMainWindowFragment makes the cast throw.
     */
    override fun invoke(p1: List<ChatBaseAction>, p2: ActionOrigin): Unit {
         (this.receiver as ChatMainWindowFragment).handleChatActions(p1, p2)
    }
}
