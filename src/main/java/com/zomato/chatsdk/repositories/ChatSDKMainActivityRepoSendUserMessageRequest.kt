/*
 * Sends one queued chat message according to its message_type and reports the result, keyed by the
 * item's messageId, on sendMessageLiveData. Text goes out in one send call. Media is uploaded
 * first, then either submitted to Zia or completed through the complete-upload call. Zia payloads
 * become a ZiaSubmitRequest, and location is handed to sendLocationMessage. The work runs inside
 * coroutineScope, so cancellation passes through while any other exception becomes an
 * internal-error post plus a failure log.
 */
package com.zomato.chatsdk.repositories

import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import com.zomato.chatsdk.repositories.ChatSDKBaseRepo.Companion.executeSuspend
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitQuestionMessage
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData
import com.zomato.ui.atomiclib.utils.getItemAt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CancellationException
import kotlin.Pair

/**
 * Sends one queued message by its message_type and reports the outcome on
 * sendMessageLiveData, keyed by the queue item's messageId.
 */
suspend fun ChatSDKMainActivityRepo.sendUserMessageRequest(sendMessageQueueData: SendMessageQueueData,
                                              conversationId: String) {
    // The scope's `this` is the CoroutineScope passed to uploadParts and isActive below, not the repo.
    coroutineScope<Unit> {
        // One try covers every branch, so an exception thrown by any send, upload or submit call
        // reaches the shared catch below.
        try {
            // The value here is message_type; an unrecognised type falls to the else branch and
            // posts an internal error.
            val messageId = (sendMessageQueueData.message_type)
            when(messageId) {
                "text_message" -> {
                    // A payload of the wrong class casts to null; then, as with a null text or id,
                    // nothing is posted and nothing is deleted.
                    val messageData = (sendMessageQueueData.message as? TextMessageQueueData)
                    val messageText = messageData?.text
                    val id = sendMessageQueueData.messageId
                    if(messageText != null && id != null)
                    {
                        // Inside coroutineScope `this` is the scope, so the repo is passed
                        // explicitly as this@sendUserMessageRequest.
                        val sendUserMessageResponse = executeSuspend { sendUserMessageResponse(this@sendUserMessageRequest, conversationId, messageText, id, sendMessageQueueData) }
                        ChatErrorHelper.trackApiCallResponse(sendUserMessageResponse)
                        // The response is posted whatever its outcome; observers must read success
                        // from its data.
                        sendMessageLiveData.postValue(Pair(id,sendUserMessageResponse))
                        // Only success == true clears the failed record; false or a null success
                        // leaves it in place.
                        sendUserMessageResponse.data?.success?.let { if(it) { deleteFailedMessage(sendMessageQueueData.messageId, false) } }
                    }
                }
                "media_message" -> {
                    val mediaMessageData = (sendMessageQueueData.message as? MediaMessageQueueData)
                    // The single payload is wrapped in a list to match the upload API. A null
                    // payload, or one missing key or contentType, gives an empty request list.
                    val mediaUploadRequest = mutableListOf(mediaMessageData).mapNotNull { item ->
                        item?.let {

                            if(item.key !=  null && item.contentType != null)
                            {
                                MediaFile(item.key,
                                    item.contentType)
                                    .apply {
                                        mediaUri = it.mediaUri
                                    }
                            }

                            else null
                        }
                    }
                    // The upload stops between steps once this scope's job (a child of the repo's
                    // sendJob) is cancelled; the files uploaded by then come back.
                    val uploadedParts = mediaUploadHelper.uploadMediaFile(coroutineContext.job, this, mediaUploadRequest)
                    // This messageId is the queue item's id, which shadows the message_type value
                    // read at the top.
                    val messageId = sendMessageQueueData.messageId
                    // Every check must pass, or an internal error is posted. For example, with one
                    // request file and zero returned parts, the sizes are 1 and 0 and the send
                    // fails.
                    if(uploadedParts != null &&
                        (mediaUploadRequest.size == uploadedParts.size)
                        && this.isActive
                        && messageId != null
                        && mediaMessageData != null)
                    {
                        // Only the first upload result is used, which matches the request list
                        // holding at most one file.
                        val item = getItemAt(0, uploadedParts)
                        val list = item?.uploadedParts ?: emptyList()
                        val uploadId = getItemAt(0, uploadedParts)?.uploadId ?: ""
                        // Builds the completion payload from the uploaded parts, upload id,
                        // payload, conversation, replied-to internal id and pillId.
                        val finalParts = buildCompleteUploadedFile(list, messageId, uploadId, mediaMessageData,
                                conversationId, sendMessageQueueData.replyMessage?.internalMessageId,
                                sendMessageQueueData.pillId)
                        val parentMessageRegex = mediaMessageData.associatedParentMessageId
                        // A non-empty associatedParentMessageId sends the file to Zia as "media";
                        // this branch posts nothing to sendMessageLiveData and deletes nothing.
                        if(!parentMessageRegex.isNullOrEmpty()) {
                                val zia = ZiaSubmitRequest(
                                    finalParts, "media", conversationId,
                                    null
                                    ,ZiaSubmitQuestionMessage(parentMessageRegex),
                                    messageId, null, null)
                               ziaSubmitRequest(zia)
                               // complete upload in ZIA
                        }
                        else {
                            // The completion call also goes through executeSuspend with the repo
                            // passed explicitly.
                            val completeUploadResponse =  executeSuspend { completeUploadAPIResponse(this@sendUserMessageRequest, finalParts) }
                            ChatErrorHelper.trackApiCallResponse(completeUploadResponse)
                            // Success is read from the first returned file only; a null or false
                            // flag takes the internal-error path.
                            if (completeUploadResponse.data?.files?.get(0)?.success == true) {
                                // Builds a send-style response from the first file and the
                                // session, so observers get the same SUCCESS shape as for a text
                                // send.
                                val sendMessageResponse = SendMessageResponse(
                                    true,
                                    completeUploadResponse.data?.files?.let { getItemAt(0, it) }?.internalMessageId,
                                    completeUploadResponse.data?.session,
                                    completeUploadResponse.data?.files?.let { getItemAt(0, it) }?.timestamp,
                                    completeUploadResponse.data?.files?.let { getItemAt(0, it) }?.message
                                )
                                sendMessageLiveData.postValue(
                                    Pair(sendMessageQueueData.messageId,
                                        ChatCoreBaseResponse(ChatCoreApiStatus.SUCCESS, sendMessageResponse, null,
                                            completeUploadResponse.metaData)))
                                // The completed file is also published separately, after the send
                                // result.
                                uploadedFileLiveData.postValue(completeUploadResponse.data?.files?.let { getItemAt(0, it) })
                                deleteFailedMessage(sendMessageQueueData.messageId, false)
                            }
                            else sendMessageLiveData.postValue(
                                    Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.createInternalError("Internal Error")))
                        }
                    }
                    else sendMessageLiveData.postValue(
                            Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.createInternalError("Internal Error")))
                }
                "zia_message" -> {
                    val ziaMessageData = (sendMessageQueueData.message as? ZiaMessageQueueData)
                    // Both the payload and its associatedParentMessageId must be non-null;
                    // otherwise the branch does nothing and posts no result.
                    ziaMessageData?.let { ZiaData ->
                        ziaMessageData.associatedParentMessageId?.let { parentMessageRegex ->

                            val messageId = sendMessageQueueData.messageId ?: ""

                                // A text Zia submit carries no files and sends the text along with
                                // the option and item-selection inputs.
                                val zia = ZiaSubmitRequest(
                                    null, "text_message", conversationId,
                                    ZiaData.text
                                    ,ZiaSubmitQuestionMessage(parentMessageRegex),
                                    messageId, ZiaData.ziaOptionData,
                                    ZiaData.itemSelectionV2Input)
                                ziaSubmitRequest(zia)

                        }
                    }

                }
                "location"-> {
                    // The conversation id goes in as the clientId query; the sent state changes
                    // only when the send reports true.
                    if(sendLocationMessage(sendMessageQueueData,conversationId))  deleteFailedMessage(sendMessageQueueData.messageId, false)
                }
                else -> {
                    // Unknown types still post a result, so an observer waiting on this messageId
                    // is not left without one.
                    sendMessageLiveData.postValue(
                        Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.createInternalError("Internal Error")))
                }
            }
        }
        catch (err: Exception) {
            // Cancellation is rethrown; any other Exception from the branches is posted as an
            // internal error carrying its text.
            if (err is CancellationException) throw err
            // The error text is err.toString(), which gives the exception class and its message.
            sendMessageLiveData.postValue(
                Pair(
                    sendMessageQueueData.messageId,
                    ChatCoreBaseResponse.createInternalError(err.toString())
                )
            )
            // The failure is logged under the sendMessage path, joined after
            // ChatPathResolver.pathPrefix with a slash when that prefix is set.
            val basePath = ChatPathResolver.pathPrefix
            ChatErrorHelper.logApiCallFailure(
                if (basePath != "") arrayOf(basePath, "user/users/sendMessage").joinToString("/") else "user/users/sendMessage",
                err
            )
        }
    }
}
