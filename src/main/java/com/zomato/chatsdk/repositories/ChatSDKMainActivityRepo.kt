/*
 * Repository behind the chat screen that calls the chat APIs, publishes results to LiveData and
 * keeps a local store of failed messages. Methods that return Unit launch on the base class scope
 * with Dispatchers.IO, publish a loading value, then publish the response or an internal error
 * keyed by message id. The suspend call methods return the response or an internal error to the
 * caller instead. Message fetches and polls share lastInternalMessageId and oldMessagesPagination
 * through handleGetMessageResponse. A message is written to failedMessageDao before it is sent,
 * and deleteExpiredFailedMessage later removes old rows and then unreferenced media files.
 */
package com.zomato.chatsdk.repositories

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.AudioAttributes
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFile
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedPart
import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData
import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadedFileResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import com.zomato.chatsdk.chatcorekit.network.service.ConfigService
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.dao.FailedMessageDao
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.shared.MediaUploadHelperImpl
import com.zomato.chatsdk.repositories.shared.MessageBucketRepository
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.utils.getItemAt
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import com.google.gson.JsonObject

/**
 * Calls to MessageBucketRepository members such as removeMessage go to messageStoreImpl through
 * interface delegation. Two ApiService instances are injected: chatCoreApiService serves most
 * calls, and chatNormalClientService serves events, polls, media URLs and downloads. A null
 * failedMessageDao turns every failed-message read, write and delete into a no-op.
 */
class ChatSDKMainActivityRepo(
    private val messageStoreImpl: MessageBucketRepository,
    val chatCoreApiService: ChatApiService,
    private val chatNormalClientService: ChatApiService,
    val failedMessageDao: FailedMessageDao?
) : ChatSDKBaseRepo(), MessageBucketRepository by messageStoreImpl {
    /**
     * Holds only the job launched by the latest sendUserMessageRequest call.
     */
    var sendJob: Job? = null
    /**
     * Internal id of the newest message seen in a newer or poll page. It is overwritten only when
     * that page's last message has a non-null id.
     */
    var lastInternalMessageId: String? = null

    /**
     * The helper is built from the same two services this repository uses.
     */
    internal val mediaUploadHelper = MediaUploadHelperImpl(chatCoreApiService, chatNormalClientService)

    /**
     * Each pair carries the local message id and a loading, server or internal error response, so
     * observers can match results to pending bubbles.
     */
    val sendMessageLiveData =
        MutableLiveData<Pair<String?, ChatCoreBaseResponse<SendMessageResponse>>>()
    val ziaSubmitLiveData =
        MutableLiveData<Pair<String?, ChatCoreBaseResponse<ZiaSubmitResponse>>>()
    val submitCsatLiveData =
        MutableLiveData<ChatCoreBaseResponse<SubmitCSATResponse>>()
    /**
     * The Boolean is the older flag of the request, letting observers tell history pages apart
     * from new and poll pages.
     */
    val getMessagesLiveData =
        MutableLiveData<Pair<Boolean, ChatCoreBaseResponse<GetMessageResponse>>>()
    /**
     * Keyed by internal message id. Posts loading, then the fetched URL response or an internal
     * error.
     */
    val mediaUrlLiveData = MutableLiveData<Pair<String?, ChatCoreBaseResponse<MediaUrlResponse>>>()
    val uploadedFileLiveData = MutableLiveData<UploadedFileResponse?>()

    /**
     * First is whether older history remains, second is the internal id of the first message of
     * the last older page. Only handleGetMessageResponse reassigns it.
     */
    var oldMessagesPagination: Pair<Boolean, String?> = Pair(false, null)
        private set

    companion object {
    }

    /**
     * Returns at once when filesDir cannot be listed. Each file in filesDir is deleted unless a
     * stored failed media message points at it. Entries that fail to parse, lack a mediaUri, or
     * come from a null DAO count as no match.
     */
    private suspend fun deleteExpiredMedia() {
        val files =
            ChatSdk.getApplicationInstance().filesDir?.listFiles() ?: return
        val dbFiles = failedMessageDao?.getMediaMessages()
        for (file in files) {
            // Keep files that are still referenced by a pending failed media message
            val isFileExist =
                dbFiles?.any { message ->
                    ChatJsonUtils.fromJson(
                        MediaMessageQueueData::class.java,
                        message.message
                    )?.mediaUri?.let { Uri.parse(it).path == Uri.parse(file.path).path } ?: false
                } ?: false
            if (!isFileExist) {
                file.delete()
            }
        }
    }

    /**
     * Returns a list with at most one entry, and an empty list when the queued item has no key or
     * its content type matches no SupportedContentTypes value.
     */
    internal fun buildCompleteUploadedFile(
        tags: List<CompleteUploadedPart>?,
        fileName: String?,
        contentRelation: String?,
        mediaMessageQueueData: MediaMessageQueueData,
        fileUrl: String?,
        parentMessageId: String?,
        stickId: Int?,
    ): ArrayList<CompleteUploadedFile> {
        val files = ArrayList<CompleteUploadedFile>()
        val mediaMetaData: MediaMetaData? = mediaMessageQueueData.metadata
        val key = mediaMessageQueueData.key
        val supportedContentTypeValue = mediaMessageQueueData.contentType
        // The queued item stores the enum value. The request needs the enum code, so the value is
        // mapped back to its enum first.
        val supportedContentType =
            SupportedContentTypes.values().find { it.value == supportedContentTypeValue }
        val type: String? = supportedContentType?.code
        if (key != null && type != null) {
            val caption = mediaMessageQueueData.caption
            // Missing dimensions are sent as 0 rather than null.
            val metaWidth = mediaMetaData?.width ?: 0
            val metaHeight = mediaMetaData?.height ?: 0
            // Full metadata is attached only for image and video.
            val metaData  = if (type == SupportedContentTypes.IMAGE.code || type == SupportedContentTypes.VIDEO.code) {
                mediaMessageQueueData.metadata
            } else null
            // Audio carries only its duration.
            val audioMetaData = if (type == SupportedContentTypes.AUDIO.code) AudioAttributes(mediaMessageQueueData.metadata?.duration) else null
            // Video duration is also wrapped in AudioAttributes and sent in the separate video
            // slot.
            val videoMetaData = if (type == SupportedContentTypes.VIDEO.code) {
                AudioAttributes(mediaMessageQueueData.metadata?.duration)
            } else null
            // Null name, URL, relation and tags become empty values. The parent message id is
            // wrapped only when present.
            files.add(
                CompleteUploadedFile(
                    fileName.orEmpty(),
                    fileUrl.orEmpty(),
                    key,
                    caption,
                    metaWidth,
                    metaHeight,
                    contentRelation.orEmpty(),
                    tags.orEmpty(),
                    type,
                    metaData,
                    parentMessageId?.let { ParentMessageRequest(it) },
                    audioMetaData,
                    videoMetaData,
                    stickId
                )
            )
        }
        return files
    }


    /**
     * Returns false without a network call when the payload is not location data or has no message
     * id. Otherwise it posts the response keyed by that id and returns true whatever the response
     * status. Exceptions from the call reach the caller.
     */
    internal suspend fun sendLocationMessage(data: SendMessageQueueData, clientId: String?): Boolean {
        val locationData = data.message as? LocationMessageQueueData?
        val messageId = data.messageId
        if (locationData == null || messageId == null)
            return false

        val response = executeSuspend {
            chatCoreApiService.sendMessage(
                clientId,
                data
            )
        }
        // Tracking runs before posting, so analytics see the response even if no observer is
        // attached.
        ChatErrorHelper.trackApiCallResponse(response)
        sendMessageLiveData.postValue(Pair(data.messageId, response))
        return true
    }

    /**
     * Observers get loading first, then the server response or an internal error, each keyed by
     * the request's message id.
     */
    internal fun ziaSubmitRequest(request: ZiaSubmitRequest) {
        val messageId = request.messageId
        val ziaSubmitLoadingVal = ChatCoreBaseResponse.loading<ZiaSubmitResponse>()
        ziaSubmitLiveData.postValue(Pair(messageId, ziaSubmitLoadingVal))
        // Exceptions are caught in the try block. The handler turns other uncaught Throwables into
        // the same keyed internal error.
        scope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            ziaSubmitLiveData.postValue(
                Pair(
                    request.messageId,
                    ChatCoreBaseResponse.createInternalError(e.toString())
                )
            )
        }) {
            try {
                val response = executeSuspend {
                    chatCoreApiService.submitZiaRequest(
                        ZiaUserBotPath, request
                    )
                }
                ChatErrorHelper.trackApiCallResponse(response)
                ziaSubmitLiveData.postValue(Pair(messageId, response))
            } catch (e: Exception) {
                ziaSubmitLiveData.postValue(
                    Pair(
                        messageId,
                        ChatCoreBaseResponse.createInternalError(e.toString())
                    )
                )
            }
        }
    }

    /**
     * Sends a single-entry map shaped {eventName: eventData}. The empty handler drops failures,
     * and nothing is posted or tracked.
     */
    fun sendEventsToServer(eventName: String, eventData: HashMap<*, *>) {
        val events = HashMap<String, Any?>()
        events[eventName] = eventData
        scope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            chatNormalClientService.postEvents(events)
        }
    }

    /**
     * Posts buffered receipt events of one conversation, grouped by event key, as
     * {conversationId: {key: [message ids]}}.
     */
    fun sendEvents(conversationId: String, events: Map<String, List<String>>) {
        scope.launch(Dispatchers.IO) {
            // The fully qualified name selects the package-level sendEventsToServer function, not
            // the member function of the same name in this class.
            com.zomato.chatsdk.repositories.sendEventsToServer(
                this@ChatSDKMainActivityRepo,
                hashMapOf(conversationId to events)
            )
        }
    }

    /**
     * Assigning value directly makes the loading state visible before this returns, but LiveData
     * requires that assignment on the main thread. The message is stored as failed before the
     * send, so it survives if the send never completes and deleteFailedMessage can clear it later.
     */
    fun sendUserMessageRequest(clientId: String?, data: SendMessageQueueData) {
        val messageId = data.messageId
        val loadingVal = ChatCoreBaseResponse.loading<SendMessageResponse>()
        sendMessageLiveData.value = Pair(messageId, loadingVal)
        // The clientId string is stored as the conversation id. The numeric client id comes from
        // shared preferences, with -1 when none is saved.
        saveFailedMessage(
            data,
            SharedPrefs.getInt(
                "chat_sdk_client_id", -1
            ), clientId, ChatSdkUtils.getUserId()
        )
        // Each call replaces sendJob without cancelling the previous job. The send itself, by
        // message type, is the sendUserMessageRequest extension; anything it does not catch reaches
        // the handler and is posted as an internal error keyed by the message id.
        sendJob = scope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            sendMessageLiveData.postValue(
                Pair(
                    data.messageId,
                    ChatCoreBaseResponse.createInternalError(e.toString())
                )
            )
        }) {
            // The argument order (data, clientId) matches the extension function, not this member,
            // so this is not a recursive call.
            sendUserMessageRequest(data, clientId.orEmpty())
        }
    }

    /**
     * Sets loading synchronously, which needs the main thread, then posts the server result or an
     * internal error from IO.
     */
    fun submitFeedback(csatRequestBody: SubmitCSAT) {
        val loadingVal = ChatCoreBaseResponse.loading<SubmitCSATResponse>()
        submitCsatLiveData.value = loadingVal
        scope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            submitCsatLiveData.postValue(
                ChatCoreBaseResponse.createInternalError(e.toString())
            )
        }) {
            try {
                val response =
                    executeSuspend { chatCoreApiService.submitCsat(csatRequestBody) }
                ChatErrorHelper.trackApiCallResponse(response)
                submitCsatLiveData.postValue(response)
            } catch (e: Exception) {
                submitCsatLiveData.postValue(
                    ChatCoreBaseResponse.createInternalError(e.toString())
                )
                // When pathPrefix is non-empty it is joined ahead of the endpoint with a slash, so
                // a prefix "p" logs "p/user/users/csat".
                ChatErrorHelper.logApiCallFailure(
                    if (ChatPathResolver.pathPrefix != "") {
                        arrayOf(ChatPathResolver.pathPrefix, "user/users/csat").joinToString("/")
                    } else "user/users/csat", e
                )
            }
        }
    }

    /**
     * Older pages update only oldMessagesPagination, and newer or poll pages update only
     * lastInternalMessageId. This runs for error responses too, and for an older page with no data
     * it resets oldMessagesPagination to (false, null).
     */
    private fun handleGetMessageResponse(
        response: ChatCoreBaseResponse<GetMessageResponse>,
        older: Boolean
    ) {
        if (older) {
            val showMoreButton = response.data?.hasMore ?: false
            oldMessagesPagination = if (showMoreButton) {
                // getItemAt(0, it) yields null for an empty list, so a page with hasMore true and
                // no messages stores (true, null).
                val moreId = response.data?.messages?.let { getItemAt(0, it) }?.internalMessageId
                Pair(true, moreId)
            } else {
                Pair(false, null)
            }
        } else {
            val messages = response.data?.messages
            // The last message of a newer page is the newest, so its id is the one kept.
            val internalMessageId = messages?.lastOrNull()?.internalMessageId
            if (internalMessageId != null) {
                lastInternalMessageId = internalMessageId
            }
        }
    }

    /*
    Submit request data according to the action type of request
     */
    suspend fun callDynamicRequest(requestContent: RequestActionContent): Pair<RequestActionContent, ChatCoreBaseResponse<DynamicRequestResponse>?>? {
        // Returns null without calling anything when the type or URL is missing. Otherwise it
        // always returns the content paired with a server or internal error response.
        val requestType = requestContent.requestType
        val url = requestContent.url
        return if (requestType != null && url != null) {
            var response: ChatCoreBaseResponse<DynamicRequestResponse>? = null
            try {
                // Matching is case-insensitive, so "get" and "Post" both work. Missing params and
                // body become an empty map and an empty JSON object.
                when (requestType.uppercase(Locale.getDefault())) {
                    "GET" -> {
                        response = executeSuspend {
                            chatCoreApiService.getWithHeaders(
                                url,
                                requestContent.params ?: HashMap()
                            )
                        }
                    }
                    "POST" -> {
                        response =
                            executeSuspend {
                                chatCoreApiService.postWithHeaders(
                                    url,
                                    requestContent.params ?: HashMap(), requestContent.body ?: JsonObject()
                                )
                            }
                    }
                    else -> {
                        // Thrown here to reach the catch below, which turns it into an internal
                        // error logged against the URL.
                        throw Exception("Invalid request type")
                    }
                }
                // Reached only after a GET or POST, since any other type throws first.
                ChatErrorHelper.trackApiCallResponse(response)
            } catch (e: Exception) {
                ChatErrorHelper.logApiCallFailure(url, e)
                response = ChatCoreBaseResponse.createInternalError(e.toString())
            }
            Pair(requestContent, response)
        } else null
    }

    /**
     * Returns the config response or, on any exception, logs the prefixed config path and returns
     * an internal error.
     */
    suspend fun callGetAppConfig(): ChatCoreBaseResponse<AppConfigResponse> {
        return try {
            val response =
                executeSuspend { ConfigService.getAppConfig(chatCoreApiService) }
            ChatErrorHelper.trackApiCallResponse(response)
            response
        } catch (e: Exception) {
            ChatErrorHelper.logApiCallFailure(
                if (ChatPathResolver.pathPrefix != "") {
                    arrayOf(ChatPathResolver.pathPrefix, "user/appConfigV2").joinToString("/")
                } else "user/appConfigV2", e
            )
            ChatCoreBaseResponse.createInternalError(e.toString())
        }
    }

    /**
     * Posts loading tagged with older, then the response, then updates pagination state. On
     * exception it posts and returns an internal error and leaves pagination state unchanged.
     */
    suspend fun callGetMessages(
        clientId: Int,
        conversationId: String?,
        older: Boolean,
        internalMessageId: String?
    ): ChatCoreBaseResponse<GetMessageResponse> {
        // Loading is posted before the request, so observers can show a spinner for the matching
        // direction.
        getMessagesLiveData.postValue(Pair(older, ChatCoreBaseResponse.loading()))
        return try {
            val response = executeSuspend {
                chatCoreApiService.getMessages(
                    if (ChatPathResolver.pathPrefix == "") {
                        "user/users/messages"
                    } else arrayOf(ChatPathResolver.pathPrefix, "user/users/messages").joinToString("/"),
                    clientId, older, internalMessageId, conversationId
                )
            }
            ChatErrorHelper.trackApiCallResponse(response)
            getMessagesLiveData.postValue(Pair(older, response))
            // This runs after the post, so observers reading oldMessagesPagination or
            // lastInternalMessageId on the posted value may still see the previous state.
            handleGetMessageResponse(response, older)
            response
        } catch (e: Exception) {
            val res = ChatCoreBaseResponse.createInternalError<GetMessageResponse>(e.toString())
            getMessagesLiveData.postValue(Pair(older, res))
            ChatErrorHelper.logApiCallFailure(
                if (ChatPathResolver.pathPrefix != "") {
                    arrayOf(ChatPathResolver.pathPrefix, "user/users/messages").joinToString("/")
                } else "user/users/messages", e
            )
            res
        }
    }

    /**
     * A null conversation endpoint is sent and logged as an empty path. The action type is passed
     * through unchanged, and null is allowed.
     */
    suspend fun callGetOrCreateIssue(payloadToken: String?, metaData: IssueMetaData?, action: SupportedActionTypes?): ChatCoreBaseResponse<StartSessionResponse> {
        return try {
            executeSuspend { chatCoreApiService.startSession(
                ChatPathResolver.getConversationEndpoint().orEmpty(),
                StartSessionRequest(payloadToken, metaData, actionType = action))
            }.also {
                ChatErrorHelper.trackApiCallResponse(it)
            }
        } catch (e: Exception) {
            ChatErrorHelper.logApiCallFailure(
                ChatPathResolver.getConversationEndpoint().orEmpty(),
                e
            )
            ChatCoreBaseResponse.createInternalError(e.toString())
        }
    }

    suspend fun callGetPollMessages(
        clientId: String?,
        orderId: String?,
        itemId: Int
    ): ChatCoreBaseResponse<GetMessageResponse> {
        // Poll results are always treated as newer messages, so they move lastInternalMessageId
        // and never touch oldMessagesPagination.
        getMessagesLiveData.postValue(Pair(false, ChatCoreBaseResponse.loading()))
        // Same flow as callGetMessages, but on chatNormalClientService with clientId, orderId and
        // itemId in place of a cursor.
        return try {
            val response =
                executeSuspend { chatNormalClientService.getPollMessages(clientId, orderId, itemId) }
            ChatErrorHelper.trackApiCallResponse(response)
            getMessagesLiveData.postValue(Pair(false, response))
            handleGetMessageResponse(response, false)
            response
        } catch (e: Exception) {
            val res = ChatCoreBaseResponse.createInternalError<GetMessageResponse>(e.toString())
            getMessagesLiveData.postValue(Pair(false, res))
            ChatErrorHelper.logApiCallFailure(
                if (ChatPathResolver.pathPrefix != "") {
                    arrayOf(ChatPathResolver.pathPrefix, "user/users/pollmessages").joinToString("/")
                } else "user/users/pollmessages",
                e
            )
            res
        }
    }

    /**
     * Same shape as callGetAppConfig, for the pub/sub config.
     */
    suspend fun callGetPubSubConfig(): ChatCoreBaseResponse<PubSubConfigResponse> {
        return try {
            val response =
                executeSuspend { ConfigService.getPubSubConfig(chatCoreApiService) }
            ChatErrorHelper.trackApiCallResponse(response)
            response
        } catch (e: Exception) {
            ChatErrorHelper.logApiCallFailure(
                if (ChatPathResolver.pathPrefix != "") {
                    arrayOf(ChatPathResolver.pathPrefix, "user/pubsubconfig").joinToString("/")
                } else "user/pubsubconfig", e
            )
            ChatCoreBaseResponse.createInternalError(e.toString())
        }
    }

    /**
     * Rows are deleted before media, because deleteExpiredMedia keeps only files referenced by
     * rows that remain. Running it in the other order would keep files of rows about to be
     * removed.
     */
    fun deleteExpiredFailedMessage(timestamp: Long) {
        scope.launch(Dispatchers.IO) {
            failedMessageDao?.deleteOlderMessages(timestamp)
            deleteExpiredMedia()
        }
    }

    /**
     * A null id does nothing. Removal from the in-memory bucket runs at once on the caller's
     * thread, while the row deletion runs later on IO.
     */
    fun deleteFailedMessage(messageId: String?, shouldRemoveFromBucket: Boolean) {
        messageId ?: return
        scope.launch(Dispatchers.IO) {
            failedMessageDao?.deleteMessageById(messageId)
        }
        if (shouldRemoveFromBucket) {
            removeMessage(messageId)
        }
    }

    /**
     * Passes 3 as the retry count to the converter. Failures are logged against the raw path, with
     * null logged as empty, and returned as an internal error.
     */
    suspend fun downloadMedia(path: String?): ChatCoreBaseResponse<ResponseBody>? {
        return try {
            val response =
                ChatCoreBaseResponse.baseResponseTypeConverterWithRetry({ chatNormalClientService.downloadStream(path) }, 3)
            ChatErrorHelper.trackApiCallResponse(response)
            response
        } catch (e: Exception) {
            ChatErrorHelper.logApiCallFailure(path.orEmpty(), e)
            ChatCoreBaseResponse.createInternalError(e.toString())
        }
    }

    /**
     * Asks for an existing session first with no action, then retries with create only if that
     * call succeeded but returned no session. A failed first call is returned as is. For example,
     * success with a null session leads to the second call, whose result is returned unchanged.
     */
    suspend fun getSessionFromGetOrCreateIssue(payloadToken: String?, issueId: String?): ChatCoreBaseResponse<StartSessionResponse> {
        var response = callGetOrCreateIssue(payloadToken,
            IssueMetaData(issueId), null)
        if (response?.status != ChatCoreApiStatus.SUCCESS) return response
        var session = response?.data?.session
        if (session != null) return response

        response = callGetOrCreateIssue(payloadToken,
            IssueMetaData(issueId), SupportedActionTypes.create)

        return response
    }

    fun refreshMediaUrlForMessageId(conversationId: String, internalMessageId: String) {
        // setValue publishes loading synchronously and so must be called on the main thread. The
        // fetch result is posted later from IO.
        mediaUrlLiveData.setValue(
            Pair(
                internalMessageId,
                ChatCoreBaseResponse.loading()
            )
        )
        scope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            mediaUrlLiveData.postValue(
                Pair(
                    internalMessageId,
                    ChatCoreBaseResponse.createInternalError(e.toString())
                )
            )
        }) {
            try {
                val response = executeSuspend {
                    chatNormalClientService.getMediaUrl(
                        if (ChatPathResolver.pathPrefix == "") "user/media/getUrl" else arrayOf(ChatPathResolver.pathPrefix, "user/media/getUrl").joinToString("/"), conversationId, internalMessageId
                    )
                }
                ChatErrorHelper.trackApiCallResponse(response)
                mediaUrlLiveData.postValue(Pair(internalMessageId, response))
            } catch (e: Exception) {
                mediaUrlLiveData.postValue(
                    Pair(
                        internalMessageId,
                        ChatCoreBaseResponse.createInternalError(e.toString())
                    )
                )
                ChatErrorHelper.logApiCallFailure(
                    if (ChatPathResolver.pathPrefix != "") {
                        arrayOf(ChatPathResolver.pathPrefix, "user/media/getUrl").joinToString("/")
                    } else "user/media/getUrl", e
                )
            }
        }
    }

    /**
     * Missing fields are stored as empty strings and a missing version as 1. The message and reply
     * are stored as JSON, and timestamp records the insertion time in milliseconds.
     */
    fun saveFailedMessage(
        data: SendMessageQueueData?,
        clientId: Int,
        issueId: String?,
        userId: String?
    ) {
        scope.launch(Dispatchers.IO) {
            failedMessageDao?.insertMessage(
                FailedMessageEntity(
                    message = data?.message?.let { ChatJsonUtils.toJson(it) } ?: "",
                    clientId = clientId,
                    conversationId = issueId ?: "",
                    version = data?.version ?: 1,
                    message_type = data?.message_type ?: "",
                    messageId = data?.messageId ?: "",
                    userId = userId ?: "",
                    timestamp = System.currentTimeMillis(),
                    replyMessage = data?.replyMessage?.let { ChatJsonUtils.toJson(it) }
                )
            )
        }
    }
}
