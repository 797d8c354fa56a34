/*
 * Deletes every stored failed message, doing nothing when the DAO is null.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.repositories.dao.FailedMessageDao

suspend fun clearFailedMessages(failedMessageDao: FailedMessageDao?) {
    failedMessageDao?.deleteAllMessages()
}
