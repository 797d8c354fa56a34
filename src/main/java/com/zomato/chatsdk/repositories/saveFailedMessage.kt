/*
 * Stores a queued outgoing message as a FailedMessageEntity through the repository's
 * failed-message DAO. The message text and any reply message are serialized to JSON. The record is
 * tagged with the client, conversation and user ids and the current time in milliseconds, then
 * inserted. Nothing is written if the DAO is null.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import com.zomato.chatsdk.repositories.data.SendMessageQueueData

private suspend fun saveFailedMessage(
    sendMessageQueueData: SendMessageQueueData,
    repo: ChatSDKMainActivityRepo,
    clientId :Int,
    conversationId :String,
    userId: String)
{

    val messageStr = sendMessageQueueData.message
    val messageType = sendMessageQueueData.message_type
    val messageID = sendMessageQueueData.messageId
    val version = sendMessageQueueData.version
    val failedMessageDao = repo.failedMessageDao

    // Only persist when every required field of the queued message is present
    messageStr?.let {
        // Each nested let binds a checked value (mt, mid, vr) for the entity constructor. Inside
        // them, `it` still refers to the message string from the outermost let.
        messageType?.let {mt->
            messageID?.let {mid->
                version?.let { vr ->

                    failedMessageDao?.let { fmd ->

                        val requestJson = ChatJsonUtils.toJson(it)
                        // A null JSON result is stored as an empty string, so the insert still
                        // happens.
                        val requestJsonStr = requestJson ?: ""
                        fmd.insertMessage(
                            (FailedMessageEntity(
                                requestJsonStr,
                                clientId,
                                conversationId,
                                vr.toInt(),
                                mt,
                                mid,
                                userId,
                                System.currentTimeMillis(),
                                sendMessageQueueData?.replyMessage?.let { replyMessage ->
                                    ChatJsonUtils.toJson(replyMessage)
                                }
                            ))
                        )
                    }
                }
            }
        }
    }

}
