package com.zomato.chatsdk.chatcorekit.network.response

/**
 * Who answers the session (ChatSessionPubSubChannel.status, sent as "bot" or "chat"): the bot, or
 * an agent in a chat.
 */
enum class CreateIssueStatusType {
    bot,
    chat
}
