/*
 * Runs one chat window: a stepped start-up flow, a serial send queue, MQTT subscription and
 * reconnection, fallback polling of the messages API, and buffered read events. Start-up goes
 * through four steps: the access and payload tokens, then the conversation, pubsub and app configs
 * in parallel, then the first page of messages, then the messages still stored locally as failed.
 * Each step is timed and tracked, and a failing step posts its code to appStatusCode and stops the
 * flow. Results from the repository arrive through LiveData observers registered in init and are
 * passed on to the view model's own LiveData. The send queue moves one message forward whenever a
 * send or Zia submit result leaves the LOADING state. The shared initData object holds the
 * conversation id and MQTT configs that later sends, subscriptions and polling read, so the
 * start-up flow must fill them first.
 */
package com.zomato.chatsdk.viewmodels

import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.utils.helpers.fetchAndSaveAccessTokenIfNotExists
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.utils.helpers.combineStepZeroResults
import com.zomato.chatsdk.utils.helpers.subscribeToTopics
import com.zomato.ui.atomiclib.utils.getItemAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.library.zomato.ordering.utils.ChatSdkUtils
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchPayloadTokenData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientManager
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEventReporter
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.request.ExpectedMessages
import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData
import com.zomato.chatsdk.chatcorekit.network.request.Options
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.request.ZiaOptionInputRequestAction
import com.zomato.chatsdk.chatcorekit.network.request.ZiaStepperRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.request.ZiaTextBoxRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadedFileResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.utils.ChatDefaultConfig
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkSessionManager
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils as ChatCoreSdkUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaLabelText
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.curator.MessageBubbleMapper
import com.zomato.chatsdk.curator.MediaSendQueueFactory
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.init.ChatPayloadTokenProvider
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.repositories.data.RequestAction
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.VideoCompressor
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.utils.helpers.toMqttTopicConfig
import com.zomato.chatsdk.utils.helpers.extractMqttConfigs
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.File
import java.io.Serializable
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When conversationConfig carries all three pubsub configs, start-up skips the get-or-create-issue
 * call (see hasMissingConversationConfig). The view model is its own CoroutineScope and serves as
 * the MessageCommunicator that MessagePoller calls back into for each poll.
 */
class ChatSDKMainActivityVM(
    val repository: ChatSDKMainActivityRepo,
    val curatorRef: MessageBubbleMapper,
    val mqttSubscriber: MqttSubscriber,
    val conversationConfig: ConversationResponse?
) : ViewModel(), CoroutineScope, MessagePoller.MessageCommunicator {
    /**
     * A coroutine exception handler that reports uncaught exceptions under the conversation
     * endpoint with the tag "restart_chat_button". orEmpty turns a null endpoint into an empty
     * string. Callers pass CoroutineExceptionHandler.Key so the element fills the handler slot of
     * a coroutine context.
     */
    class RestartChatExceptionHandler(
        key: CoroutineExceptionHandler.Key,
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            ChatErrorHelper.trackTopLevelCoroutineException(
                endpoint = ChatPathResolver.getConversationEndpoint().orEmpty(),
                extra = "restart_chat_button",
                throwable = exception,
            )
        }
    }

    /**
     * A coroutine exception handler that only passes the throwable to the event tracker's
     * exception log, with the flag true.
     */
    class LoggingExceptionHandler(
        key: CoroutineExceptionHandler.Key,
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            ChatEventTracker.TRACKER.logException(exception, true)
        }
    }

    /**
     * These wrappers bind the helper functions to this view model so that initiateStartUpFlow can
     * start each step in an async block with the same call shape. Each returns the step's raw
     * result for the status checks there.
     */
    private suspend fun addLocallyFailedMessagesJob(): Int? = addLocallyFailedMessages(this)

    private suspend fun fetchAccessTokenJob(): Pair<Boolean, Int?> = fetchAndSaveAccessTokenIfNotExists()

    private suspend fun fetchPayloadTokenJob(): Pair<Boolean, Int?> = fetchPayloadToken(this)

    private suspend fun getAppConfigJob(): ChatCoreBaseResponse<*>? = getAppConfig(this)

    private suspend fun getConversationConfigJob(): ChatCoreBaseResponse<*>? = getConversationConfig(this)

    private suspend fun getMessagesJob(): ChatCoreBaseResponse<GetMessageResponse>? = getAllMessages(this)

    private suspend fun getPubSubConfigJob(): ChatCoreBaseResponse<*>? = getPubSubConfig(this)

    /**
     * Runs the steps in order inside one coroutineScope. An exception in any async child cancels
     * its siblings and is rethrown to the caller, whose logging handler catches it.
     * loaderVisibleTime is the clock value taken when the loader appeared, and every step reports
     * its duration against it.
     */
    suspend fun initiateStartUpFlow(loaderVisibleTime: Long) {
        coroutineScope {
            // Step 0 fetches the access token and the payload token at the same time on the IO
            // dispatcher. combineStepZeroResults folds the two (success, code) pairs into one
            // pair.
            val step0Deferred =
                awaitAll(
                    async(Dispatchers.IO) {
                        fetchAccessTokenJob()
                    },
                    async(Dispatchers.IO) {
                        fetchPayloadTokenJob()
                    },
                ).let { step0Responses ->
                    combineStepZeroResults(step0Responses)
                }

            // At step 0 both time_taken and total_time_since_start are measured from
            // loaderVisibleTime, so they are equal. Example: loader shown at 1000 and step 0
            // ending at 1450 gives 450 for both.
            val currentTimeAfterStep0 = System.currentTimeMillis()
            val step0Params = hashMapOf<String, String>()
            val step = if (step0Deferred.first) {
                "STEP_0_DONE"
            } else "STEP_0_FAILED"
            step0Params["current_time"] = "$currentTimeAfterStep0"
            step0Params["time_taken"] = "${currentTimeAfterStep0 - loaderVisibleTime}"
            step0Params["total_time_since_start"] = "${currentTimeAfterStep0 - loaderVisibleTime}"
            ChatEventTracker.TRACKER.trackNamedEvent(step, step0Params)

            // return@coroutineScope leaves the whole flow, because nothing follows the scope.
            // Observers of appStatusCode receive the failing step's code.
            if (step == "STEP_0_FAILED") {
                appStatusCode.postValue(step0Deferred.second)
                return@coroutineScope
            }

            // awaitAll returns results in the order they were passed, so index 0 is the
            // conversation config, 1 is the pubsub config and 2 is the app config. The three calls
            // run at the same time.
            val step1Deferred = awaitAll(
                async(Dispatchers.IO) {
                    getConversationConfigJob()
                },
                async(Dispatchers.IO) {
                    getPubSubConfigJob()
                },
                async(Dispatchers.IO) {
                    getAppConfigJob()
                }
            )

            // getConversationConfig returns null when the constructor config is already complete,
            // so a null step1Response does not mean failure by itself. The safe casts give null
            // for any other shape.
            val step1Response = getItemAt(0, step1Deferred) as? ChatCoreBaseResponse<*>
            val pubSubConfigResponse = getItemAt(1, step1Deferred) as? ChatCoreBaseResponse<*>
            val dynamicVariablesResponse = getItemAt(2, step1Deferred) as? ChatCoreBaseResponse<*>
            val step1NeedConversationConfigResponse = hasMissingConversationConfig()
            // The first failing check wins, in this order. The conversation config is checked only
            // when it was needed. Example: config supplied, pubsub SUCCESS, app config failing
            // with error code 401 gives (false, 401). A null response or a missing error code
            // gives -1.
            val step1DeferredStatuses = when {
                step1NeedConversationConfigResponse &&
                    step1Response?.status != ChatCoreApiStatus.SUCCESS -> {
                    false to (step1Response?.error?.code ?: -1)
                }
                pubSubConfigResponse?.status != ChatCoreApiStatus.SUCCESS -> {
                    false to (pubSubConfigResponse?.error?.code ?: -1)
                }
                dynamicVariablesResponse?.status != ChatCoreApiStatus.SUCCESS -> {
                    false to (dynamicVariablesResponse?.error?.code ?: -1)
                }
                else -> {
                    // The code of a successful step is never read, so -1 only fills the pair.
                    true to -1
                }
            }

            val currentTimeAfterStep1 = System.currentTimeMillis()
            val step1Params = hashMapOf<String, String>()
            val step1 = if (step1DeferredStatuses.first) {
                "STEP_1_DONE"
            } else "STEP_1_FAILED"
            step1Params["current_time"] = "$currentTimeAfterStep1"
            // From step 1 on, time_taken measures from the end of the previous step, while
            // total_time_since_start still measures from loaderVisibleTime.
            step1Params["time_taken"] = "${currentTimeAfterStep1 - currentTimeAfterStep0}"
            step1Params["total_time_since_start"] = "${currentTimeAfterStep1 - loaderVisibleTime}"
            ChatEventTracker.TRACKER.trackNamedEvent(step1, step1Params)

            if (step1 == "STEP_1_FAILED") {
                appStatusCode.postValue(step1DeferredStatuses.second)
                return@coroutineScope
            }

            // step1Data is null when the session call was skipped, so the blocker check below is
            // false in that case.
            val step1Data = step1Response?.data as? StartSessionResponse
            // With a blocker popup the flow only tracks the window as loaded and stops. It fetches
            // no messages, subscribes to no topics and never posts isMessagingActive, so
            // isChatEnabled stays false.
            if (step1Data?.session?.shouldShowBlockerPopup == true) {

                val currentTimeAfterLocalMessagesRetrieved = System.currentTimeMillis()
                val data = hashMapOf<String, String>()
                // var1 is the formatted time since the loader appeared, and var2 is how many times
                // the start-up flow has been launched.
                data["var1"] = ChatDateUtils.formatDuration(currentTimeAfterLocalMessagesRetrieved - loaderVisibleTime)
                data["var2"] = "$loaderCount"
                data["shouldShowBlockerPopup"] = "true"
                ChatEventTracker.TRACKER.trackNamedEvent("CHAT_WINDOW_LOADED", data)

                return@coroutineScope
            }

            // Step 2 starts the message fetch without awaiting it, so the MQTT subscription below
            // runs while the first page loads.
            val step2Deferred =
                async(Dispatchers.IO) {
                    getMessagesJob()
                }

            // By this point initData holds the auth data from applyPubSubConfig and the topic
            // configs from the constructor or from processSession.
            subscribeToTopics(mqttSubscriber, initData?.mqttAuthData, initData?.mqttTopicList())

            // Any status other than SUCCESS marks the step as failed. This includes a null
            // response, which getAllMessages returns when there is no conversation id. The code
            // falls back to -1 when no error code is present.
            val (step2Status, step2Code) = with(step2Deferred.await() as? ChatCoreBaseResponse<*>) {
                Pair(
                    if (this?.status != ChatCoreApiStatus.SUCCESS) {
                        "STEP_2_FAILED"
                    } else "STEP_2_DONE", this?.error?.code ?: -1
                )
            }

            val currentTimeAfterStep2 = System.currentTimeMillis()
            val step2Params = hashMapOf<String, String>()
            step2Params["current_time"] = "$currentTimeAfterStep2"
            step2Params["time_taken"] = "${currentTimeAfterStep2 - currentTimeAfterStep1}"
            step2Params["total_time_since_start"] = "${currentTimeAfterStep2 - loaderVisibleTime}"
            ChatEventTracker.TRACKER.trackNamedEvent(step2Status, step2Params)


            if (step2Status == "STEP_2_FAILED") {
                appStatusCode.postValue(step2Code)
                return@coroutineScope
            }

            // Step 3 puts messages that failed in earlier sessions back into the window. A
            // single-element awaitAll keeps the result in a list like the other steps.
            val step3Deferred =
                awaitAll(
                    async(Dispatchers.IO) {
                        addLocallyFailedMessagesJob()
                    }
                )

            val step3Status = "STEP_3_DONE"
            val currentTimeAfterStep3 = System.currentTimeMillis()
            val step3Params = hashMapOf<String, String>()
            step3Params["current_time"] = "$currentTimeAfterStep3"
            step3Params["time_taken"] = "${currentTimeAfterStep3 - currentTimeAfterStep2}"
            step3Params["total_time_since_start"] = "${currentTimeAfterStep3 - loaderVisibleTime}"
            // The value is the number of stored failed messages, not the number added to the
            // window. It is "failed" when addLocallyFailedMessages returned null, either because
            // there was no conversation id or because the store gave no list.
            step3Params["number_of_failed_messages"] = getItemAt(0, step3Deferred)?.toString() ?: "failed"
            ChatEventTracker.TRACKER.trackNamedEvent(step3Status, step3Params)

            // From here isChatEnabled is true, which allows polling, subscription from
            // processSession and the foreground connectivity check.
            isMessagingActive.postValue(true)

            val currentTimeAfterLocalMessagesRetrieved = System.currentTimeMillis()
            ChatEventTracker.trackEvent(
                "CHAT_WINDOW_LOADED",
                ChatDateUtils.formatDuration(currentTimeAfterLocalMessagesRetrieved - loaderVisibleTime),
                "$loaderCount"
            )
        }
    }

    /**
     * The handler for the reconnection flow reports exceptions under the pubsub config path.
     * Example: pathPrefix "messaging" gives the key "messaging/user/pubsubconfig", and an empty
     * prefix gives "user/pubsubconfig".
     */
    class MqttReconnectExceptionHandler2(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            val pathPrefix = ChatPathResolver.pathPrefix
            val key = if (pathPrefix != "") {
                arrayOf(pathPrefix, "user/pubsubconfig").joinToString("/")
            } else "user/pubsubconfig"
            ChatErrorHelper.trackTopLevelCoroutineException(key, "mqtt_reconnection_flow", exception)
        }
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }

    /**
     * messagingDisconnectJob and messagingConnectJob are the delayed jobs that set isProcessing.
     * Each event cancels the opposite job, so only the most recent connection change can show.
     */
    var messagingDisconnectJob: Job? = null

    var messagingConnectJob: Job? = null

    /**
     * When true, onAppForegroundChanged skips its connectivity check on return to the foreground.
     */
    var isInitialConnect: Boolean = false

    /**
     * Reset to 0 each time startMqttReconnection starts a new reconnection.
     */
    var mqttRetryCount: Int = 0

    /**
     * Set by onAppForegroundChanged. While true, onMessagingDisconnected does nothing, so no
     * disconnect banner is shown for a backgrounded app.
     */
    var isAppInBackground: Boolean = false

    /**
     * Armed when the first event enters an empty eventBuffer and cancelled by every flush, so at
     * most one timer runs per batch.
     */
    var flushTimerJob: Job? = null

    /**
     * Fetched at most once by fetchPayloadToken and then reused for the get-or-create-issue calls
     * in start-up, restoreMqttSession and restartIssue.
     */
    var payloadToken: String? = null

    /**
     * Incremented on every start-up call and reported with CHAT_WINDOW_LOADED.
     */
    var loaderCount: Int = 0

    /**
     * Non-null while polling runs. enableMessagePolling starts nothing while it is set, and
     * stopMessagePolling clears it.
     */
    var messagePoller: MessagePoller? = null

    /**
     * pollingJob is the delayed start of polling and stopPollingJob is the delayed stop. Enabling
     * cancels a pending stop and stopping cancels a pending start.
     */
    var pollingJob: Job? = null

    var stopPollingJob: Job? = null

    var videoTransformer: com.linkedin.android.litr.MediaTransformer? = null

    /**
     * True from the moment a queued message is taken until sendNextQueuedMessage finds the queue
     * empty. Senders start the queue only while it is false, so at most one request is in flight.
     */
    var isSendInProgress: Boolean = false

    /**
     * Holds the error banners by id. Id 500 is the retry banner from showRetryBanner, and id 200
     * is toggled by setConnectionState.
     */
    val bannerState: ErrorStateBannerManager = ErrorStateBannerManager()

    /**
     * restartIssue posts a loading value first and then the call's response.
     */
    val sessionLiveData = MutableLiveData<ChatCoreBaseResponse<StartSessionResponse>>()

    /**
     * Pairs a local message id with the send response. Video compression failures also post here
     * with an internal error.
     */
    val sendMessageResult = MutableLiveData<Pair<String?, ChatCoreBaseResponse<SendMessageResponse>>>()

    val getMessageResult = MutableLiveData<ChatCoreBaseResponse<GetMessageResponse>>()

    val mediaUrlResult = MutableLiveData<Pair<String?, ChatCoreBaseResponse<MediaUrlResponse>>>()

    /**
     * Holds a loading copy of the request and then a copy carrying the response, or null when the
     * repository returned no response pair.
     */
    val requestActionResult = MutableLiveData<RequestAction?>()

    val ziaSubmitResult = MutableLiveData<Pair<String?, ChatCoreBaseResponse<ZiaSubmitResponse>>>()

    val pendingMediaMeta = MutableLiveData<Pair<String, MediaMetaData>>()

    /**
     * The same LiveData instance as the repository's, so CSAT results need no forwarding observer.
     */
    val csatResult: MutableLiveData<ChatCoreBaseResponse<SubmitCSATResponse>> = repository.submitCsatLiveData

    val oldMessagesCursor = MutableLiveData<Pair<Pair<String?, String?>, Boolean>>()

    val uploadedFileResult = MutableLiveData<UploadedFileResponse>()

    val sessionChannel = MutableLiveData<ChatSessionPubSubChannel?>()

    val sessionActions = MutableLiveData<List<ChatBaseAction?>?>()

    /**
     * Receives 1 whenever a config, pubsub or session call returns LOGOUT_USER_ERROR.
     */
    val errorCode = MutableLiveData<Int?>()

    /**
     * Receives the code of the first failing start-up step, or -1 when that step had no error
     * code.
     */
    val appStatusCode = MutableLiveData<Int?>()

    val isMessagingActive = MutableLiveData<Boolean?>()

    /**
     * A queued message whose id is in this set is dropped when it reaches the head of the queue.
     * The id is then removed, so each entry in the set skips one message.
     */
    val skippedMessageIds = HashSet<String>()

    /**
     * A FIFO queue that sendNextQueuedMessage drains one entry at a time. Each send or Zia submit
     * result that is no longer loading takes the next entry.
     */
    val sendQueue: ArrayDeque<SendMessageQueueData> = ArrayDeque()

    /**
     * Set to (parent id, GONE) after a Zia reply so the window hides that parent's interactive
     * options.
     */
    val childVisibility: MutableLiveData<Pair<String?, ZiaChildVisibility?>?> = MutableLiveData()

    /**
     * The first value is how many messages were newly accepted into the window, and the second is
     * the rebuilt list of all items.
     */
    val unreadMessages: MutableLiveData<Pair<Int, List<ChatWindowData>>> = MutableLiveData<Pair<Int, List<ChatWindowData>>>()

    /**
     * The first value is true for the user's own outgoing bubbles and false for incoming ones. The
     * list is the result of curatorRef.addMessage.
     */
    val chatWindowData: MutableLiveData<Pair<Boolean, List<ChatWindowData>>> = MutableLiveData<Pair<Boolean, List<ChatWindowData>>>()

    val pendingCount: MutableLiveData<Int?> = MutableLiveData()

    /**
     * Set to true after the disconnect delay and to false after the connect delay.
     */
    val isProcessing = MutableLiveData<Boolean?>()

    /**
     * Read events waiting to be sent. bufferEvent fills it and flushEventBuffer sends and clears
     * it.
     */
    var eventBuffer = ArrayList<KeyedEvent>()

    val loaderVisibilityData = MutableLiveData<Boolean?>()

    /**
     * Any event under MqttEventReporter.MqttEventKey triggers restoreMqttSession.
     */
    var mqttEventListener = EventObserver { _ -> restoreMqttSession() }

    /**
     * The view model's scope shares viewModelScope's Job, so coroutines launched on it are
     * cancelled when the view model is cleared. Any uncaught throwable is logged instead of
     * crashing.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + CoroutineExceptionHandler { _, throwable ->
            ChatEventTracker.TRACKER.logException(throwable, true)
        }

    /**
     * Starts as an empty holder and gets its ids and topic configs from the constructor config,
     * initiateStartUpFlow, applyPubSubConfig and processSession. Its type is nullable, so every
     * access uses a safe call.
     */
    var initData: ChatSDKMainActivityInitData? = ChatSDKMainActivityInitData()

    /**
     * create ignores modelClass and always builds this view model from the four stored
     * dependencies, so the factory is meant only for ChatSDKMainActivityVM.
     */
    class ViewModelFactory(
        var repo: ChatSDKMainActivityRepo,
        val curator: MessageBubbleMapper,
        val subscriber: MqttSubscriber,
        val conversation: ConversationResponse?
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatSDKMainActivityVM(repo, curator, subscriber, conversation) as T
        }
    }

    init {
        // Each of the three pubsub configs is copied only if it converts to a non-null
        // MqttTopicConfig. A config that does not convert leaves hasMissingConversationConfig
        // true, so start-up still fetches a session.
        conversationConfig?.let {
            it.conversationUserPubsubInfo.toMqttTopicConfig()?.let { config ->
                initData?.conversationUserMqttConfig = config
            }
            it.conversationPubsubConfig.toMqttTopicConfig()?.let { config ->
                initData?.conversationMqttConfig = config
            }
            it.typingEventsPubsubInfo.toMqttTopicConfig()?.let { config ->
                initData?.typingMqttConfig = config
            }
        }

        // The repository runs its calls in the view model's scope, and onCleared cancels that
        // scope through cancelScope.
        repository.initScope(viewModelScope)

        // Setup observers
        repository.sendMessageLiveData.observeForever { result: Pair<String?, ChatCoreBaseResponse<SendMessageResponse>> ->
            sendMessageResult.setValue(result)
            // Any result that is not LOADING, whether success or error, starts the next queued
            // message, so a single failed send does not hold back the rest of the queue.
            if (result.second.status != ChatCoreApiStatus.LOADING) {
                sendNextQueuedMessage()
            }
            // Links the server's internal message id to the local id in result.first, so later
            // lookups by the server id find the same bubble.
            result.second.data?.internalMessageId?.let { internalMessageId ->
                result.first?.let {
                    repository.setInternalMessageId(
                        it,
                        internalMessageId
                    )
                }
            }
            // A confirmed send deletes the locally stored failed copy. mark is false, so the list
            // is not rebuilt here.
            if (result.second.data?.success == true)
                updateMessageStatus(result.first ?: "", false)
        }
        // result.first is the repository's "older" flag: false adds the fetched messages as newer
        // ones through addMessage; true adds them as older ones through insertMessage. The unread count covers only
        // messages that map to bubble data and that the window accepts (non-null return). Example:
        // 5 fetched, 2 of them map to null or are refused by the window, so the count is 3.
        repository.getMessagesLiveData.observeForever { result: Pair<Boolean, ChatCoreBaseResponse<GetMessageResponse>> ->
            if (result.second.status == ChatCoreApiStatus.SUCCESS) {
                // unreadMessages is set only on SUCCESS, with 0 when the response has no message
                // list. getMessageResult is set for every status, including LOADING, which
                // getUserOldMessagesRequest checks to avoid duplicate requests.
                unreadMessages.setValue(
                    Pair(
                        result.second.data?.messages?.count { message ->
                            try {
                                // If mapping or adding one message throws, that message is logged
                                // and counted as not added, and the rest of the page continues.
                                val data = MessageBubbleMapper.toChatCollectionData(message)
                                if (data != null && (if (!result.first) curatorRef.chatRepo.addMessage(
                                        data
                                    ) != null else curatorRef.chatRepo.insertMessage(
                                        data
                                    ) != null)
                                ) return@count true
                            } catch (e: Exception) {
                                ChatEventTracker.TRACKER.logException(e, true)
                            }

                            false
                        } ?: 0, curatorRef.buildChatItems()
                    )
                )
            }
            getMessageResult.setValue(result.second)
        }
        repository.mediaUrlLiveData.observeForever { result: Pair<String?, ChatCoreBaseResponse<MediaUrlResponse>> ->
            val url = result.second.data?.getUrl()
            // With a URL, every bucket is searched for the bubble whose internal id is
            // result.first. With a null URL nothing changes, and the result is still forwarded
            // below.
            url?.let {
                repository.getBuckets().forEach { bucket ->
                    val chatCollectionData = result.first?.let { bucket.findByInternalMessageId(it) }

                    chatCollectionData?.let {
                        // Image bubbles get a new ImageData pointing at the URL that keeps the old
                        // height and width. A bubble that is both an image and a media bubble is
                        // updated both ways.
                        if (it is ImageBubbleCommonDataInterface) {
                            it.image =
                                ImageData(
                                    url,
                                    height = it.image?.height,
                                    width = it.image?.width
                                )
                        }
                        if (it is MediaBubbleDataInterface) {
                            it.path = url
                            // With flush false, cacheMediaData leaves path at the remote URL just
                            // set.
                            cacheMediaData(it, flush = false)
                        }
                    }

                }
            }
            mediaUrlResult.setValue(result)
        }

        repository.uploadedFileLiveData.observeForever { uploadedFileResult.setValue(it) }
        // Any MQTT event posted under this key runs restoreMqttSession. onCleared removes the
        // subscription.
        EventBus.subscribe(MqttEventReporter.MqttEventKey, mqttEventListener)
        repository.ziaSubmitLiveData.observeForever { result ->
            ziaSubmitResult.setValue(result)
            // Zia submissions share the send queue, so their results must also move it forward.
            if (result.second.status != ChatCoreApiStatus.LOADING) {
                sendNextQueuedMessage()
            }
        }
    }

    /**
     * Rebuilds bubbles for messages stored as failed for this user and conversation, then posts
     * unreadMessages. It returns the number of stored records, or null when there is no
     * conversation id or the store gives no list. vm is the view model whose repository and window
     * are used. Each record's message_type selects the bubble kind, and an unknown type adds
     * nothing.
     */
    suspend fun addLocallyFailedMessages(vm: ChatSDKMainActivityVM): Int? {
        val conversationId = vm.initData?.conversationId ?: return null

        // The dao is nullable, and a null dao skips the loop but still posts the list. The query
        // filters by user id, conversation id and the value of getErrorCode().
        val messageList: List<FailedMessageEntity>? = vm.repository.failedMessageDao?.getFailedMessages(
            ChatCoreSdkUtils.getUserId(), conversationId,
            ChatCoreSdkUtils.getChatSdk().getErrorCode()
        )
        var addedMessageCount = 0

        if (messageList != null) for (ele in messageList) {
            val replyDataJson: String? = ele.replyMessage

            var replyMessageData: ReplyMessageData? = null
            // The reply quote is stored as JSON and decoded only when present.
            if (replyDataJson != null) {
                replyMessageData =
                    ChatJsonUtils.fromJson(
                        ReplyMessageData::class.java,
                        replyDataJson
                    )
            }

            val replyData: ReplyData? =
                replyMessageData?.let {
                    val isSender = ChatUtils.isOwnMessage(it.ownerClientId, it.ownerId)
                    val internalMessageId = it.internalMessageId
                    val ownerClientId = it.ownerClientId
                    val ownerId = it.ownerId
                    val ownerName = it.ownerName
                    // A reply quote is built only when all four owner fields are present.
                    // Otherwise the bubble is restored without a quote.
                    if (internalMessageId != null && ownerClientId != null && ownerId != null && ownerName != null) {
                        ReplyData(
                            internalMessageId,
                            OwnerData(
                                if (isSender) OwnerType.SENDER else OwnerType.RECEIVER,
                                ownerClientId.toInt(),
                                ownerId,
                                TextData(ownerName, ChatColors.getReplyUsernameColor(true))
                            ),
                            if (it.leftIconCode != null) IconData(
                                it.leftIconCode,
                                color = ChatColors.getReplyTextColor(true)
                            ) else null,
                            TextData(
                                it.text,
                                ChatColors.getReplyTextColor(true),
                                isMarkdown = 1,
                                markDownVersion = 2
                            ),
                            if (it.thumbImage != null) {
                                ImageData(it.thumbImage)
                            } else null,
                            ChatColors.getReplyBgColor(true),
                            ChatColors.getVerticalSeparatorColor(isSender)
                        )
                    } else null
                }

            // Every restored bubble gets the FAILED status and outgoing colors, computed once per
            // record.
            val status = DeliveryStatus.FAILED
            val statusIconColor = ChatColors.getStatusIconColor(status)
            val timeStampColor = ChatColors.getOutgoingTimeLabelColor()
            val messageTextColor = ChatColors.getOutgoingTextColor()
            val bubbleColor = ChatColors.getOutgoingBgColor()

            var item: ChatCollectionData? = null

            when (ele.message_type) {
                "text_message" -> {
                    val failedTextMessage = ChatJsonUtils.fromJson(
                        TextMessageQueueData::class.java,
                        ele.message
                    )
                    // Text of at most 512 characters starts expanded. Example: a 600-character
                    // message starts collapsed, while null text counts as length 0 and is
                    // expanded.
                    item = TextBubbleData(
                        text = TextData(
                            failedTextMessage?.text,
                            messageTextColor,
                            isMarkdown = 1,
                            markDownVersion = 2
                        ),
                        linkColor = ChatColors.getOutgoingLinkColor(),
                        bubbleColor = bubbleColor,
                        isExpanded = (failedTextMessage?.text?.length ?: 0) <= 512,
                        internalMessageId = ele.messageId,
                        messageId = ele.messageId,
                        timeData = ChatUiDataMapper.createOutgoingTimeText(ele.timestamp),
                        timestamp = ele.timestamp,
                        owner = OwnerData(
                            OwnerType.SENDER,
                            ele.clientId,
                            ele.userId,
                            null
                        ),
                        replyData = replyData,
                        deliveryStatus = status,
                        deliveryStatusColor = statusIconColor,
                        leftIcon = IconData("E880"),
                        hasPrimaryUserRead = null
                    )
                }
                "media_message" -> {
                    val failedImageMessage = ChatJsonUtils.fromJson(
                        MediaMessageQueueData::class.java,
                        ele.message
                    )
                    // contentType decides the bubble kind: image, video or audio. Any other type,
                    // or a record that does not parse, yields no item.
                    item = if (failedImageMessage != null && failedImageMessage.contentType == SupportedContentTypes.IMAGE.value) {
                        val imageMetaData = failedImageMessage.metadata
                        val imagePath = failedImageMessage.mediaUri
                        // An image needs a stored local path. Video and audio fall back to an
                        // empty path instead.
                        if (imagePath != null) {
                            val imageData = ImageData(
                                imagePath,
                                height = imageMetaData?.height ?: 0,
                                width = imageMetaData?.width ?: 0,
                                cacheKey = failedImageMessage.key
                            )
                            // TO_BE_UPLOADED marks the image for upload again on retry. The owner
                            // is ZIA_SENDER for any non-null parent id, but Zia metadata is added
                            // only for a non-empty one, so an empty parent id gives a ZIA_SENDER
                            // bubble without metadata.
                            ImageBubbleData(
                                image = imageData,
                                imageNetworkState = ImageNetworkState.TO_BE_UPLOADED,
                                text = TextData(
                                    failedImageMessage.caption,
                                    messageTextColor,
                                    isMarkdown = 1,
                                    markDownVersion = 2
                                ),
                                linkColor = ChatColors.getOutgoingLinkColor(),
                                bubbleColor = bubbleColor,
                                isExpanded = (failedImageMessage.caption ?: "").length <= 512,
                                internalMessageId = ele.messageId,
                                messageId = ele.messageId,
                                timeData = ChatUiDataMapper.createOutgoingTimeText(ele.timestamp),
                                timestamp = ele.timestamp,
                                owner = OwnerData(
                                    if (failedImageMessage.associatedParentMessageId == null)
                                        OwnerType.SENDER
                                    else
                                        OwnerType.ZIA_SENDER,
                                    ele.clientId,
                                    ele.userId,
                                    null
                                ),
                                replyData = replyData,
                                deliveryStatus = status,
                                deliveryStatusColor = statusIconColor,
                                imageBubbleMetaData = imageMetaData,
                                ziaBaseMetaData = if (!failedImageMessage.associatedParentMessageId.isNullOrEmpty())
                                    ZiaBaseMetaData(
                                        0L,
                                        failedImageMessage.associatedParentMessageId,
                                        false,
                                        ""
                                    )
                                else null,
                                leftIcon = IconData("E880"),
                                key = failedImageMessage.key,
                                localMediaType = LocalMediaType.IMAGE,
                                hasPrimaryUserRead = null
                            )
                        } else null
                    } else if (failedImageMessage != null && failedImageMessage.contentType == SupportedContentTypes.VIDEO.value) {
                        val videoMetaData = failedImageMessage.metadata
                        val videoPath = failedImageMessage.mediaUri
                        val videoData = ImageData(
                            videoPath ?: "",
                            height = videoMetaData?.height ?: 0,
                            width = videoMetaData?.width ?: 0,
                            cacheKey = failedImageMessage.key
                        )
                        // processed defaults to true when the stored record has no value for it.
                        ImageBubbleData(
                            image = videoData,
                            imageNetworkState = ImageNetworkState.TO_BE_UPLOADED,
                            text = TextData(
                                failedImageMessage.caption,
                                messageTextColor,
                                isMarkdown = 1,
                                markDownVersion = 2
                            ),
                            linkColor = ChatColors.getOutgoingLinkColor(),
                            bubbleColor = bubbleColor,
                            isExpanded = (failedImageMessage.caption ?: "").length <= 512,
                            internalMessageId = ele.messageId,
                            messageId = ele.messageId,
                            timeData = ChatUiDataMapper.createOutgoingTimeText(ele.timestamp),
                            timestamp = ele.timestamp,
                            owner = OwnerData(
                                if (failedImageMessage.associatedParentMessageId == null)
                                    OwnerType.SENDER
                                else
                                    OwnerType.ZIA_SENDER,
                                ele.clientId,
                                ele.userId,
                                null
                            ),
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusColor = statusIconColor,
                            imageBubbleMetaData = videoMetaData,
                            ziaBaseMetaData = if (!failedImageMessage.associatedParentMessageId.isNullOrEmpty())
                                ZiaBaseMetaData(
                                    0L,
                                    failedImageMessage.associatedParentMessageId,
                                    false,
                                    ""
                                )
                            else null,
                            leftIcon = IconData("E880"),
                            key = failedImageMessage.key,
                            localMediaType = LocalMediaType.VIDEO,
                            processed = failedImageMessage.processed ?: true,
                            hasPrimaryUserRead = null
                        )
                    } else if (failedImageMessage != null && failedImageMessage.contentType == SupportedContentTypes.AUDIO.value) {
                        val audioMetaData = failedImageMessage.metadata
                        val audioPath = failedImageMessage.mediaUri
                        // Audio uses its own bubble type with outgoing control colors and no
                        // network state.
                        val audioData = AudioBubbleData(
                            audioMetaData = audioMetaData,
                            path = audioPath ?: "",
                            text = TextData(
                                failedImageMessage.caption,
                                messageTextColor,
                                isMarkdown = 1,
                                markDownVersion = 2
                            ),
                            linkColor = ChatColors.getOutgoingLinkColor(),
                            isExpanded = (failedImageMessage.caption ?: "").length <= 512,
                            internalMessageId = ele.messageId,
                            messageId = ele.messageId,
                            timeData = ChatUiDataMapper.createOutgoingTimeText(ele.timestamp),
                            timestamp = ele.timestamp,
                            owner = OwnerData(
                                if (failedImageMessage.associatedParentMessageId == null)
                                    OwnerType.SENDER
                                else
                                    OwnerType.ZIA_SENDER,
                                ele.clientId,
                                ele.userId,
                                null
                            ),
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusColor = statusIconColor,
                            ziaBaseMetaData = if (!failedImageMessage.associatedParentMessageId.isNullOrEmpty())
                                ZiaBaseMetaData(
                                    0L,
                                    failedImageMessage.associatedParentMessageId,
                                    false,
                                    ""
                                )
                            else null,
                            leftIcon = IconData("E880"),
                            bubbleColor = ChatColors.getOutgoingBgColor(),
                            controlsColorData = ChatColors.getOutgoingControlsColor(),
                            hasPrimaryUserRead = null
                        )
                        audioData
                    } else null
                }
                "zia_message" -> {
                    val zoatFailedTextMessage = ChatJsonUtils.fromJson(
                        ZiaMessageQueueData::class.java, ele.message
                    )
                    // Restoring a failed primary Zia reply hides the parent bubble's interactive
                    // options, as a fresh reply does through childVisibility.
                    if (zoatFailedTextMessage?.isPrimaryMessage == true) {
                        zoatFailedTextMessage.associatedParentMessageId?.let { parentMessageId ->
                            (vm.curatorRef.chatRepo.getMessage2(
                                parentMessageId
                            ) as? ZiaBaseChatBubbleData)
                                ?.interactiveChildOptions
                                ?.visibility = false
                        }
                    }

                    // Zia replies are always ZIA_SENDER and always carry Zia metadata, defaulting
                    // to ttl 0 and not primary when the record lacks them.
                    item = TextBubbleData(
                        text = TextData(
                            zoatFailedTextMessage?.text,
                            messageTextColor,
                            isMarkdown = 1,
                            markDownVersion = 2
                        ),
                        linkColor = ChatColors.getOutgoingLinkColor(),
                        bubbleColor = bubbleColor,
                        isExpanded = (zoatFailedTextMessage?.text?.length ?: 0) <= 512,
                        internalMessageId = ele.messageId,
                        messageId = ele.messageId,
                        timeData = ChatUiDataMapper.createOutgoingTimeText(ele.timestamp),
                        timestamp = ele.timestamp,
                        owner = OwnerData(
                            OwnerType.ZIA_SENDER,
                            ele.clientId,
                            ele.userId,
                            null
                        ),
                        replyData = replyData,
                        deliveryStatus = status,
                        deliveryStatusColor = statusIconColor,
                        ziaBaseMetaData = ZiaBaseMetaData(
                            zoatFailedTextMessage?.ttl ?: 0L,
                            zoatFailedTextMessage?.associatedParentMessageId,
                            zoatFailedTextMessage?.isPrimaryMessage ?: false,
                            zoatFailedTextMessage?.ziaOptionData
                        ),
                        leftIcon = IconData("E880"),
                        hasPrimaryUserRead = null
                    )
                }
                "location" -> {
                    val failedLocationMessage = ChatJsonUtils.fromJson(
                        LocationMessageQueueData::class.java,
                        ele.message
                    )
                    // A location record becomes a LOCATION image bubble, with an empty image URL
                    // when none was stored. Unlike the media branches, it keeps the stored ttl in
                    // its Zia metadata.
                    item = ImageBubbleData(
                        image = ImageData(failedLocationMessage?.imageUrl ?: ""),
                        imageNetworkState = ImageNetworkState.LOCATION,
                        locationLatitude = failedLocationMessage?.latitude,
                        locationLongitude = failedLocationMessage?.longitude,
                        text = TextData(
                            failedLocationMessage?.caption,
                            messageTextColor,
                            isMarkdown = 1,
                            markDownVersion = 2
                        ),
                        linkColor = ChatColors.getOutgoingLinkColor(),
                        bubbleColor = bubbleColor,
                        isExpanded = (failedLocationMessage?.caption ?: "").length <= 512,
                        internalMessageId = ele.messageId,
                        messageId = ele.messageId,
                        timeData = ChatUiDataMapper.createOutgoingTimeText(ele.timestamp),
                        timestamp = ele.timestamp,
                        owner = OwnerData(
                            if (failedLocationMessage?.associatedParentMessageId == null)
                                OwnerType.SENDER
                            else
                                OwnerType.ZIA_SENDER,
                            ele.clientId,
                            ele.userId,
                            null
                        ),
                        replyData = replyData,
                        deliveryStatus = status,
                        deliveryStatusColor = statusIconColor,
                        ziaBaseMetaData = if (failedLocationMessage?.associatedParentMessageId.isNullOrEmpty()) null
                        else ZiaBaseMetaData(
                            failedLocationMessage?.ttl ?: 0L,
                            failedLocationMessage?.associatedParentMessageId,
                            false,
                            ""
                        ),
                        leftIcon = IconData("E880"),
                        localMediaType = LocalMediaType.IMAGE,
                        imageBubbleMetaData = null,
                        hasPrimaryUserRead = null
                    )
                }
            }

            // Only bubbles the window accepts, shown by a non-null return, are counted.
            if (item != null && vm.curatorRef.chatRepo.addMessage(item) != null) {
                addedMessageCount++
            }
        }
        // postValue allows this to run off the main thread. The list is rebuilt even when nothing
        // was added.
        vm.unreadMessages.postValue(Pair(addedMessageCount, vm.curatorRef.buildChatItems()))
        // Example: 3 stored records, one of an unknown type, returns 3 while the count posted
        // above is 2.
        return messageList?.size
    }

    /**
     * A payload token is fetched only when none is held, payload args were given, and there is no
     * conversation id. The step succeeds when either a token or a conversation id is present.
     * Example: a known conversation id skips the fetch and returns (true, -1).
     */
    suspend fun fetchPayloadToken(chatSDKMainActivityVM: ChatSDKMainActivityVM): Pair<Boolean, Int> {
        var httpCode = -1
        if (chatSDKMainActivityVM.payloadToken == null && chatSDKMainActivityVM.initData?.payloadArgs != null && chatSDKMainActivityVM.initData?.conversationId == null) {
            val data: ChatSdkFetchPayloadTokenData = ChatPayloadTokenProvider.fetchPayloadToken(
                ChatSdk.getChatProvider(), chatSDKMainActivityVM.initData?.payloadArgs
            )
            chatSDKMainActivityVM.payloadToken = data.payloadToken
            httpCode = data.httpCode
        }
        // The current token, which may be null, is passed to the core on every call.
        ChatCoreSdkUtils.setPayloadToken(chatSDKMainActivityVM.payloadToken)
        return Pair(
            chatSDKMainActivityVM.payloadToken != null || chatSDKMainActivityVM.initData?.conversationId != null,
            httpCode
        )
    }

    /**
     * Fetches the first page only when a conversation id is known, and returns null otherwise. It
     * passes true with a null cursor.
     */
    suspend fun getAllMessages(vm: ChatSDKMainActivityVM): ChatCoreBaseResponse<GetMessageResponse>? {
        val conversationId = vm.initData?.conversationId
        if (conversationId == null) return null
        val messages =
            vm.repository.callGetMessages(
                ChatCoreSdkUtils.getChatSdk().getErrorCode(),
                conversationId,
                true,
                null
            )
        // The first message's internal id becomes lastInternalMessageId. Polling and
        // restoreMqttSession fetch messages after it, and polling does nothing until it is set.
        if (messages.status == ChatCoreApiStatus.SUCCESS && messages.data?.messages != null && messages.data!!.messages!!
                .isNotEmpty() && messages.data!!.messages!![0].internalMessageId != null
        ) vm.repository.lastInternalMessageId = messages.data!!.messages!![0].internalMessageId
        return messages
    }

    /**
     * Applies the app configs on success and posts 1 to errorCode on logout. The response is
     * returned in every case so step 1 can judge it.
     */
    suspend fun getAppConfig(vm: ChatSDKMainActivityVM): ChatCoreBaseResponse<*>? {
        val appConfig = vm.repository.callGetAppConfig()
        when (appConfig?.status) {
            ChatCoreApiStatus.SUCCESS -> {
                ChatSdkConfig.applyAppConfigs(appConfig.data?.appConfigs)
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                vm.errorCode.postValue(1)
            }
            else -> {}
        }
        return appConfig
    }

    /**
     * Returns null without a call when the constructor config is complete, and step 1 ignores that
     * null. Otherwise it fetches or creates the session and lets processSession fill initData with
     * the conversation id, session id and topics.
     */
    suspend fun getConversationConfig(vm: ChatSDKMainActivityVM): ChatCoreBaseResponse<*>? {
        if (!vm.hasMissingConversationConfig()) {
            return null
        }

        val startSessionResponse = vm.repository.getSessionFromGetOrCreateIssue(vm.payloadToken, vm.initData?.conversationContext)
        when (startSessionResponse?.status) {
            ChatCoreApiStatus.SUCCESS -> {
                startSessionResponse.data?.session?.let {
                    vm.processSession(it)
                }

                startSessionResponse.data?.actions?.let {
                    vm.sessionActions.postValue(
                        it
                    )
                }
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                vm.errorCode.postValue(1)
            }
            else -> {}
        }
        return startSessionResponse
    }

    /**
     * On success the auth data and user topic config go into initData through applyPubSubConfig.
     * The response is returned whatever its status.
     */
    suspend fun getPubSubConfig(vm: ChatSDKMainActivityVM): ChatCoreBaseResponse<*>? {
        val pubSubConfigResponse = vm.repository.callGetPubSubConfig()
        when (pubSubConfigResponse?.status) {
            ChatCoreApiStatus.SUCCESS -> {
                vm.applyPubSubConfig(pubSubConfigResponse.data)
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                vm.errorCode.postValue(1)
            }
            else -> {}
        }
        return pubSubConfigResponse
    }

    /**
     * Looks up the local cache file for the media path on the IO dispatcher. The path is replaced
     * only when a cached file exists and flush is true.
     */
    fun cacheMediaData(
        mediaData: MediaBubbleDataInterface,
        updateUi: Boolean = true,
        flush: Boolean = true,
        isRetry: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            ChatEventTracker.TRACKER.logException(throwable, true)
        }) {
            val cachedPath = getCachedFilePath(mediaData.path)
            if (cachedPath != null && flush) {
                mediaData.path = cachedPath
            }
        }
    }

    /**
     * Builds the Zia reply payload in this priority: a given blueprint is sent as it is, then a
     * tapped or typed child, then the stepper counts of the whole bubble. The last branch sends
     * the plain text with a null blueprint, since ziaOptionData must be null to reach it.
     */
    fun submitZiaResponse(
        childData: ZiaInteractiveChildData?,
        bubbleData: ZiaBaseChatBubbleDataInterface?,
        messageId: String,
        parentDataInternalMessageId: String,
        ttl: Long,
        isPrimaryMessage: Boolean,
        ziaOptionData: BotAnswerBluePrint?,
        text: String?
    ) {
        if (ziaOptionData != null) {
            sendZiaMessage(text, isPrimaryMessage, messageId, parentDataInternalMessageId, ziaOptionData, ttl)
            return
        }
        if (childData != null) {
            val type = childData.type
            if (type is ZiaNormalInteractiveType) {
                // The reply text is the child's first label, or empty when the child has none.
                val label: ZiaLabelText? = getItemAt(0, childData.content.labels)
                val optionText = if (label != null) "" + label.textData.text else ""
                val expectedMessages = ArrayList<ExpectedMessages>()
                val options = ArrayList<Options>()
                // Expected message 0 is always a text message.
                expectedMessages.add(ExpectedMessages(0, "text_message"))
                val action = childData.action
                if (action != null) {
                    val chatBaseAction = action as? ChatBaseAction
                    // Action types other than normal, call and deeplink add a second expected
                    // message. text and item_selection_v2 map to text_message, and other types use
                    // their own name. Example: "image" adds (1, "image"), while "call" adds
                    // nothing.
                    if (chatBaseAction?.type != "normal" && chatBaseAction?.type != "call" && chatBaseAction?.type != "deeplink") {
                        val expectedType = if (chatBaseAction?.type == "text" || chatBaseAction?.type == "item_selection_v2")
                            "text_message"
                        else
                            chatBaseAction?.type
                        if (expectedType != null) {
                            expectedMessages.add(ExpectedMessages(1, expectedType))
                        }
                    }
                    val actionType = chatBaseAction?.type
                    // For call and deeplink the option sends only the action type with no content.
                    // Other actions are forwarded as they are. A child with no action sends no
                    // options.
                    if (actionType == "call") {
                        options.add(Options(ZiaOptionInputRequestAction(actionType, null), childData.id, "normal", childData.valueId))
                    } else if (actionType == "deeplink") {
                        options.add(Options(ZiaOptionInputRequestAction(actionType, null), childData.id, "normal", childData.valueId))
                    } else {
                        options.add(Options(childData.action, childData.id, "normal", childData.valueId))
                    }
                }
                sendZiaMessage(
                    optionText, isPrimaryMessage, messageId, parentDataInternalMessageId,
                    BotAnswerBluePrint(expectedMessages, options), ttl
                )
            } else if (type is ZiaTextBoxInteractiveType && text != null) {
                val action = ZiaOptionInputRequestAction("text", ZiaTextBoxRequestActionContent(text))
                val options = listOf(Options(action, childData.id, "normal", childData.valueId))
                val expectedMessages = listOf(ExpectedMessages(0, "text_message"))
                sendZiaMessage(
                    text, isPrimaryMessage, messageId, parentDataInternalMessageId,
                    BotAnswerBluePrint(expectedMessages, options), ttl
                )
            }
            // A child of any other type, or a text box without text, sends nothing.
            return
        }
        if (bubbleData != null) {
            val selectedItems = ArrayList<String>()
            val options = ArrayList<Options>()
            val expectedMessages = ArrayList<ExpectedMessages>()
            // Only a primary bubble expects a text message at index 1.
            if (isPrimaryMessage) {
                expectedMessages.add(ExpectedMessages(1, "text_message"))
            }
            for (child in bubbleData.interactiveChildOptions.childs) {
                if (child.type is ZiaStepperInteractiveType) {
                    // Only steppers with a non-zero count are sent. Example: 2 Fries and 1 Coke
                    // give the text "2 x Fries, 1 x Coke". When every count is zero, nothing is
                    // sent.
                    val count = (child.type as? ZiaStepperInteractiveType)?.currentCount ?: 0
                    if (count != 0) {
                        val label: ZiaLabelText? = getItemAt(0, child.content.labels)
                        val labelText = label?.textData?.text ?: ""
                        selectedItems.add("$count x $labelText")
                        val action = ZiaOptionInputRequestAction("stepper", ZiaStepperRequestActionContent(count))
                        options.add(Options(action, child.id, "stepper", child.valueId))
                    }
                }
            }
            val blueprint = BotAnswerBluePrint(expectedMessages, options)
            if (options.size > 0) {
                sendZiaMessage(
                    selectedItems.joinToString(), isPrimaryMessage, messageId, parentDataInternalMessageId,
                    blueprint, ttl
                )
            }
        } else {
            sendZiaMessage(text, isPrimaryMessage, messageId, parentDataInternalMessageId, ziaOptionData, ttl)
        }
    }

    // Polling is not needed while the MQTT topics of this chat are subscribed
    override fun isStopped(): Boolean {
        // Returns false whenever MQTT is disconnected, and also when the topic list is null or
        // none of its topics is subscribed.
        if (!ChatCoreSdkUtils.isMqttConnected()) return false
        return initData?.mqttTopicList()?.any { config ->
            ChatCoreSdkUtils.isSubscribed(mqttSubscriber, config.topic)
        } == true
    }

    /**
     * A message that cannot be mapped is ignored. setValue requires the main thread. An arriving
     * message also hides the retry banner.
     */
    fun appendIncomingMessage(messageBody: MessageBody) {
        MessageBubbleMapper.toChatCollectionData(messageBody)?.let {
            chatWindowData.setValue(Pair(false, curatorRef.addMessage(it)))
        }
        showRetryBanner(false)
    }

    //region event buffering
    fun bufferEvent(eventType: String?) {
        // The buffered value is the read message's id, under the default "read" key.
        val event = KeyedEvent.MessageEvent(eventType ?: return)
        // The timer is armed only for the first event of a batch, and reaching the size limit
        // flushes at once. Example: with a limit of 10, ten quick reads flush immediately, and
        // three reads flush when the delay ends.
        if (eventBuffer.isEmpty())
            flushTimerJob = viewModelScope.launch {
                delay(ChatSdkConfig.readReceiptMaxEventBufferResetTime)
                flushEventBuffer()
            }
        eventBuffer.add(event)
        if (eventBuffer.size == ChatSdkConfig.readReceiptMaxEventBufferSize)
            flushEventBuffer()
    }

    /**
     * Groups the buffered ids by key into the map the repository sends. Without a conversation id
     * nothing is sent, but the buffer is still cleared, so those events are dropped.
     */
    fun flushEventBuffer() {
        flushTimerJob?.cancel()
        val groupedEvents = HashMap<String, MutableList<String>>()
        for (event in eventBuffer) {
            // A key is added even for events that are not MessageEvent, which then send an empty
            // list.
            if (!groupedEvents.containsKey(event.key)) {
                groupedEvents[event.key] = ArrayList()
            }
            if (event is KeyedEvent.MessageEvent) {
                groupedEvents[event.key]?.add(event.internalMessageId)
            }
        }
        initData?.conversationId?.let {
            repository.sendEvents(
                it,
                groupedEvents
            )
        }
        eventBuffer.clear()
    }

    //endregion

    fun sendRequestAction(requestActionContent: RequestActionContent, actionOrigin: ActionOrigin) {
        // The loading copy is posted first so the UI can show progress. The final copy keeps the
        // same content and origin and carries the response.
        val requestAction = RequestAction(
            requestActionContent, ChatCoreBaseResponse.loading(), actionOrigin
        )

        requestActionResult.postValue(requestAction)
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            ChatEventTracker.TRACKER.logException(throwable, true)
        }) {
            val responsePair = repository.callDynamicRequest(requestActionContent)
            requestActionResult.postValue(
                responsePair?.second?.let { requestAction.copy(actionResponse = it) }
            )
        }
    }

    /**
     * Maps a media path to its cache file and returns that file's path only if the file exists. A
     * null path gives null, and a file system error is tracked and gives null.
     */
    fun getCachedFilePath(path: String?): String? {
        path?.let {
            val optimizedFile: File = ChatCacheDirUtils.getCacheFile(path)
            return try {
                if (optimizedFile.exists()) {
                    optimizedFile.path
                } else null
            } catch (e: Exception) {
                ChatEventTracker.trackEvent("CACHE_FILE_ACCESS_ERROR", path, e.toString())
                null
            }
        }
        return null
    }

    /**
     * Deletes the stored failed copy of the message. When mark is true the list is also rebuilt,
     * with 0 new messages.
     */
    fun updateMessageStatus(messageId: String?, mark: Boolean) {
        repository.deleteFailedMessage(messageId, mark)
        if (mark)
            unreadMessages.setValue(Pair(0, curatorRef.buildChatItems()))
    }

    /**
     * Polling starts only after the start-up flow and only when the config enables it. A pending
     * delayed stop is cancelled first, so returning to the foreground within its delay keeps the
     * existing poller.
     */
    fun enableMessagePolling(pollingReason: String, lifecycleOwner: LifecycleOwner) {
        if (!isChatEnabled() || !ChatSdkConfig.getMessageApiPollingEnabled)
            return

        stopPollingJob?.cancel()

        // Only one poller runs at a time, and a start that is still pending counts as running.
        if (pollingJob?.isActive == true || messagePoller != null) return

        pollingJob = viewModelScope.launch {
            delay(ChatDefaultConfig.pollingStartDelay)
            // If MQTT became subscribed during the delay, polling is not started.
            if (isStopped()) return@launch

            var isConnected = false
            try {
                val connectivityManager = ChatSdk.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (connectivityManager?.activeNetworkInfo?.isConnected == true) {
                    isConnected = true
                }
            } catch (e: Exception) {
                ChatEventTracker.TRACKER.logException(e, true)
            }
            ChatEventTracker.TRACKER.trackNamedEvent(
                "GET_MESSAGE_POLLING_STARTED",
                mapOf("startPollingReason" to pollingReason, "internetStatus" to isConnected.toString())
            )

            messagePoller = MessagePoller(
                this@ChatSDKMainActivityVM,
                ChatSdkConfig.pollingTimeInterval,
                ChatDefaultConfig.pollingIncrementMultiplier
            )

            messagePoller?.explicitStart(
                lifecycleOwner,
                MessagePollingListener(this@ChatSDKMainActivityVM),
                (0L..ChatSdkConfig.randomDelayInPollingInitiationTime).random()
            )
        }
    }

    /**
     * Skipped while a fetch is loading, so the same page is not requested twice. The result
     * arrives through getMessagesLiveData.
     */
    fun getUserOldMessagesRequest() {
        if (getMessageResult.value?.status == ChatCoreApiStatus.LOADING) return
        initData?.conversationId?.let { conversationId ->
            viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                ChatEventTracker.TRACKER.logException(throwable, true)
            }) {
                // The cursor is the second value of the repository's pagination pair. The result
                // comes back through getMessagesLiveData.
                repository.callGetMessages(
                    ChatCoreSdkUtils.getChatSdk().getErrorCode(),
                    conversationId,
                    true,
                    repository.oldMessagesPagination.second
                )
            }
        }
    }

    /**
     * Null arguments keep the values stored earlier, so a second call can pass only what changed.
     * The time taken here is the loaderVisibleTime the steps measure against.
     */
    fun initiateStartUpFlow(
        payloadArgs: Serializable?,
        conversationId: String?,
        conversationContext: String?,
        mqttAuthData: MqttAuthData?,
        userMqttConfig: MqttTopicConfig?,
    ) {
        if (payloadArgs != null)
            initData?.payloadArgs = payloadArgs
        if (conversationId != null)
            initData?.conversationId = conversationId
        if (conversationContext != null)
            initData?.conversationContext = conversationContext
        if (mqttAuthData != null)
            initData?.mqttAuthData = mqttAuthData
        if (userMqttConfig != null)
            initData?.userMqttConfig = userMqttConfig

        loaderCount++
        val t = System.currentTimeMillis()
        ChatEventTracker.TRACKER.trackNamedEvent("LOADER_VISIBLE", mapOf("current_time" to t.toString()))

        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            ChatEventTracker.TRACKER.logException(throwable, true)
        }) {
            // The stepped start-up flow: tokens, configs, messages, locally failed messages; it
            // posts isMessagingActive when done, or the failing step's code to appStatusCode.
            initiateStartUpFlow(t)
        }
    }

    /**
     * True only after the start-up flow has posted isMessagingActive.
     */
    fun isChatEnabled(): Boolean {
        return isMessagingActive.value == true
    }

    /**
     * Queues a Zia reply and shows it at once as a SENDING bubble. The queued text becomes "" when
     * null, while the bubble keeps null. The client id comes from shared preferences, defaulting
     * to -1. The parent's options are hidden through childVisibility.
     */
    fun sendZiaMessage(
        text: String?,
        isPrimaryMessage: Boolean,
        messageId: String,
        parentDataInternalMessageId: String,
        ziaOptionData: BotAnswerBluePrint?,
        ttl: Long,
        selectedOptions: List<OptionsItemSelectionV2>? = null
    ) {
        val ziaMessageQueueData = ZiaMessageQueueData(
            text ?: "",
            ziaOptionData,
            isPrimaryMessage,
            parentDataInternalMessageId,
            ttl,
            selectedOptions
        )
        // The kind "zia_message" is the same type name that addLocallyFailedMessages reads back.
        sendQueue.add(SendMessageQueueData(ziaMessageQueueData, messageId, null, 1, "zia_message"))
        // When a send is already running, the result observer in init takes this entry later.
        if (!isSendInProgress) {
            sendNextQueuedMessage()
        }

        val currentTime = System.currentTimeMillis()
        val textBubbleData = TextBubbleData(
            text = TextData(text, ChatColors.getOutgoingTextColor(), isMarkdown = 1, markDownVersion = 2),
            linkColor = ChatColors.getOutgoingLinkColor(),
            bubbleColor = ChatColors.getOutgoingBgColor(),
            isExpanded = true,
            internalMessageId = messageId,
            messageId = messageId,
            timeData = ChatUiDataMapper.createOutgoingTimeText(currentTime),
            timestamp = currentTime,
            owner = OwnerData(
                OwnerType.ZIA_SENDER,
                SharedPrefs.getInt("chat_sdk_client_id", -1),
                ChatCoreSdkUtils.getUserId(),
                null
            ),
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = ChatColors.getStatusIconColor(DeliveryStatus.SENDING),
            ziaBaseMetaData = ZiaBaseMetaData(ttl, parentDataInternalMessageId, isPrimaryMessage, ziaOptionData),
            replyData = null,
            hasPrimaryUserRead = null
        )
        chatWindowData.setValue(Pair(true, curatorRef.addMessage(textBubbleData)))
        childVisibility.setValue(Pair(parentDataInternalMessageId, ZiaChildVisibility.GONE))
    }

    /**
     * Runs on every MQTT event. It hides banner 200, fetches a session again if the topic configs
     * are incomplete, and then fetches messages after lastInternalMessageId. A failing session or
     * message call shows banner 200 again. A message success arrives through getMessagesLiveData
     * and is added as newer messages.
     */
    fun restoreMqttSession() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            ChatEventTracker.TRACKER.logException(throwable, true)
        }) {
            setConnectionState(200, false)

            if (hasMissingConversationConfig()) {
                val startSessionResponse = repository.getSessionFromGetOrCreateIssue(payloadToken, initData?.conversationContext)

                when (startSessionResponse?.status) {
                    ChatCoreApiStatus.SUCCESS -> {
                        startSessionResponse.data?.session?.let {
                            processSession(it)
                        }

                        startSessionResponse.data?.actions?.let {
                            sessionActions.postValue(
                                it
                            )
                        }
                    }
                    ChatCoreApiStatus.ERROR -> {
                        setConnectionState(200, true)
                        return@launch
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        errorCode.postValue(1)
                        return@launch
                    }
                    else -> return@launch
                }
            }

            // Without a conversation id there is nothing to fetch, so the restore ends here.
            val conversationId = initData?.conversationId ?: return@launch
            val messages = repository.callGetMessages(
                ChatCoreSdkUtils.getChatSdk().getErrorCode(),
                conversationId,
                false,
                repository.lastInternalMessageId
            )

            if (messages.status == ChatCoreApiStatus.ERROR) {
                setConnectionState(200, true)
            }
        }
    }

    /**
     * isProcessing becomes false only if no disconnect cancels this job during the delay.
     */
    fun onMessagingConnected() {
        messagingDisconnectJob?.cancel()
        messagingConnectJob = viewModelScope.launch {
            delay(ChatSdkConfig.mqttConnectedBannerTimeout)
            if (messagingConnectJob?.isActive == true)
                isProcessing.postValue(false)
        }
    }

    fun onMessagingDisconnected() {
        // Example: with a 3000 ms delay, a connect at 2000 ms cancels this job, so isProcessing
        // never becomes true.
        if (isAppInBackground) return
        messagingConnectJob?.cancel()
        messagingDisconnectJob = viewModelScope.launch {
            delay(ChatSdkConfig.mqttDisconnectedBannerTimeout)
            if (messagingDisconnectJob?.isActive == true)
                isProcessing.postValue(true)
        }
    }

    /**
     * Takes one entry from the queue and sends it. Skipped ids are consumed and the next entry is
     * tried recursively. Without a conversation id the entry is removed with no request made.
     */
    fun sendNextQueuedMessage() {
        if (sendQueue.isEmpty()) {
            isSendInProgress = false
            return
        }

        isSendInProgress = true

        val sendMessageQueueData = sendQueue.remove()
        if (skippedMessageIds.contains(sendMessageQueueData.messageId)) {
            skippedMessageIds.remove(sendMessageQueueData.messageId)
            sendNextQueuedMessage()
            return
        }

        initData?.conversationId?.let {
            repository.sendUserMessageRequest(
                it,
                sendMessageQueueData
            )
        }
    }

    /**
     * Copies the session's conversation id, session id and topic configs into initData and the
     * core utils. Each missing value is tracked as MISSING_ESSENTIAL_DATA, some only for the
     * default flow or for the "messaging" prefix. The session is posted to sessionChannel at the
     * end.
     */
    fun processSession(chatSessionPubSubChannel: ChatSessionPubSubChannel) {
        val status = chatSessionPubSubChannel.status

        chatSessionPubSubChannel.conversationId?.let {
            ChatCoreSdkUtils.setConversationId(it)
            ChatSdk.getChatProvider()
            initData?.conversationId = it
        }
            ?: ChatEventTracker.TRACKER.trackNamedEvent("MISSING_ESSENTIAL_DATA", mapOf("type" to "session_conversation_id"))

        chatSessionPubSubChannel.sessionId?.let {
            // The core data holder is created on first use so the session id can be stored in it.
            if (ChatCoreSdkUtils.chatCoreData == null)
                ChatCoreSdkUtils.chatCoreData = ChatCoreData()
            ChatCoreSdkUtils.chatCoreData?.sessionId = it
            initData?.sessionId = it
        } ?: run {
            if (ChatJsonUtils.isDefaultFlowType(ChatPathResolver.pathPrefix))
                ChatEventTracker.TRACKER.trackNamedEvent("MISSING_ESSENTIAL_DATA", mapOf("type" to "session_session_id"))
        }

        ChatEventTracker.trackEvent("CHAT_INIT_MODE", status.toString())

        chatSessionPubSubChannel.conversationPubsubInfo.toMqttTopicConfig()?.let {
            initData?.conversationMqttConfig = it
        } ?: ChatEventTracker.TRACKER.trackNamedEvent("MISSING_ESSENTIAL_DATA", mapOf("type" to "session_conversation_config"))

        chatSessionPubSubChannel.conversationUserPubsubInfo.toMqttTopicConfig()?.let {
            initData?.conversationUserMqttConfig = it
        } ?: ChatEventTracker.TRACKER.trackNamedEvent("MISSING_ESSENTIAL_DATA", mapOf("type" to "session_conversation_user_config"))

        chatSessionPubSubChannel.typingPubsubInfo.toMqttTopicConfig()?.let {
            initData?.typingMqttConfig = it
        } ?: ChatEventTracker.TRACKER.trackNamedEvent("MISSING_ESSENTIAL_DATA", mapOf("type" to "session_typing_config"))

        chatSessionPubSubChannel.userChannelPubSubConfig.toMqttTopicConfig()?.let {
            initData?.userChannelMqttConfig = it
        } ?: run {
            if (ChatJsonUtils.isDefaultFlowType(ChatPathResolver.pathPrefix))
                ChatEventTracker.TRACKER.trackNamedEvent("MISSING_ESSENTIAL_DATA", mapOf("type" to "session_channel_config"))
        }

        chatSessionPubSubChannel.partnerClientPubSubConfig.toMqttTopicConfig()?.let {
            initData?.partnerClientMqttConfig = it
        } ?: run {
            if (ChatPathResolver.pathPrefix == "messaging")
                ChatEventTracker.TRACKER.trackNamedEvent("MISSING_ESSENTIAL_DATA", mapOf("type" to "session_partner_client_config"))
        }

        // Before the start-up flow finishes, step 2 subscribes to the topics itself. Here a
        // changed session re-subscribes only after start-up, on the main thread.
        if (isChatEnabled())
            viewModelScope.launch(Dispatchers.Main) {
                subscribeToTopics(mqttSubscriber, initData?.mqttAuthData, initData?.mqttTopicList())
            }
        sessionChannel.postValue(chatSessionPubSubChannel)
    }

    /**
     * Asks for a restarted issue with the stored payload token and conversation context, and posts
     * loading first so the UI can react at once.
     */
    fun restartIssue() {
        sessionLiveData.postValue(ChatCoreBaseResponse.loading())
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            ChatEventTracker.TRACKER.logException(throwable, true)
        }) {
            val issueMetaDataResponse =
                repository.callGetOrCreateIssue(payloadToken, IssueMetaData(initData?.conversationContext), SupportedActionTypes.restart)
            sessionLiveData.postValue(issueMetaDataResponse)
        }
    }

    /**
     * When nothing can be extracted, the previously stored auth data and user topic config stay in
     * place.
     */
    fun applyPubSubConfig(pubSubConfigResponse: PubSubConfigResponse?) {
        val pubSubConfigData = extractMqttConfigs(pubSubConfigResponse)
        pubSubConfigData?.let {
            initData?.mqttAuthData = it.first
            initData?.userMqttConfig = it.second
        }
    }

    /**
     * Removes the MQTT listener and cancels the repository scope before the base class clears
     * viewModelScope.
     */
    public override fun onCleared() {
        EventBus.unsubscribe(MqttEventReporter.MqttEventKey, mqttEventListener)
        repository.cancelScope()
        super.onCleared()
    }

    /**
     * Shows a SENDING audio bubble, then queues the upload under a new unique key. The storage key
     * has the form conversationId/key.aac. Example: conversation "c1" and key "k9" give
     * "c1/k9.aac".
     */
    fun sendAudioMessage(
        md: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData,
        chatInput: String?,
        printContentText: ReplyData?,
        pendingCount: Int?
    ) {
        val key = ChatUtils.generateUniqueId()
        val ziaNodeId = md.parentMessageId
        val currentTime = System.currentTimeMillis()

        val caption = TextData(
            chatInput,
            ChatColors.getOutgoingTextColor(),
            isMarkdown = 1,
            markDownVersion = 2
        )

        val audioBubbleData = AudioBubbleData(
            audioMetaData = md.metaData,
            path = md.mediaUri,
            text = caption,
            linkColor = ChatColors.getOutgoingLinkColor(),
            isExpanded = true,
            replyData = printContentText,
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = ChatColors.getStatusIconColor(DeliveryStatus.SENDING),
            ziaBaseMetaData = ziaNodeId?.let {
                // Zia metadata is added for any non-null parent id, but the owner becomes
                // ZIA_SENDER only for a non-empty one.
                ZiaBaseMetaData(0L, it, false, "")
            },
            internalMessageId = key,
            messageId = key,
            owner = OwnerData(
                if (ziaNodeId.isNullOrEmpty()) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                ChatCoreSdkUtils.getChatSdk().getErrorCode(),
                ChatCoreSdkUtils.getUserId(),
                null
            ),
            timeData = ChatUiDataMapper.createOutgoingTimeText(currentTime),
            timestamp = currentTime,
            bubbleColor = ChatColors.getOutgoingBgColor(),
            controlsColorData = ChatColors.getOutgoingControlsColor(),
            hasPrimaryUserRead = null
        )
        chatWindowData.setValue(Pair(true, curatorRef.addMessage(audioBubbleData)))

        pendingCount?.let { this.pendingCount.setValue(it) }

        sendQueue.add(
            SendMessageQueueData(
                MediaMessageQueueData(
                    md.mediaUri,
                    chatInput,
                    "${initData?.conversationId}/${key}.aac",
                    SupportedContentTypes.AUDIO.value,
                    md.metaData,
                    md.parentMessageId
                ),
                key,
                printContentText?.let { MessageBubbleMapper.toReplyMessageData(it) },
                1,
                "media_message",
                pillId = pendingCount
            )
        )
        if (!isSendInProgress) {
            sendNextQueuedMessage()
        }
    }

    fun sendImageOrVideoMessage(
        md: MediaMetaData, chatInput: String?, messageId: String,
        printContentText: ReplyData?,
        ziaIssueId: String?,
        pendingCount: Int?,
        mediaType: LocalMediaType,
        skipPrivacy: Boolean
    ) {
        // Images and videos use different helpers to derive the storage key from the message id
        // and conversation id, and the bubble also uses this key as its cache key.
        val key = if (mediaType == LocalMediaType.IMAGE)
            ChatUtils.buildImagePath(
                messageId,
                initData?.conversationId
            )
        else
            ChatUtils.buildMessageDirPath(
                messageId,
                initData?.conversationId
            )

        val currentTime = System.currentTimeMillis()
        val caption = TextData(
            chatInput,
            ChatColors.getOutgoingTextColor(),
            isMarkdown = 1,
            markDownVersion = 2
        )

        val imageBubbleData = ImageBubbleData(
            image = ImageData(
                md.output_image_path ?: "",
                height = md.height,
                width = md.width,
                cacheKey = key
            ),
            imageNetworkState = ImageNetworkState.TO_BE_UPLOADED,
            text = caption,
            linkColor = ChatColors.getOutgoingLinkColor(),
            bubbleColor = ChatColors.getOutgoingBgColor(),
            isExpanded = true,
            internalMessageId = messageId,
            messageId = messageId,
            timeData = ChatUiDataMapper.createOutgoingTimeText(currentTime),
            timestamp = currentTime,
            owner = OwnerData(
                if (ziaIssueId.isNullOrEmpty()) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                ChatCoreSdkUtils.getChatSdk().getErrorCode(),
                ChatCoreSdkUtils.getUserId(),
                null
            ),
            replyData = printContentText,
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = ChatColors.getStatusIconColor(DeliveryStatus.SENDING),
            imageBubbleMetaData = md,
            ziaBaseMetaData = ziaIssueId?.let {
                ZiaBaseMetaData(0L, it, false, "")
            },
            key = key,
            localMediaType = mediaType,
            processed = skipPrivacy,
            hasPrimaryUserRead = null
        )
        // The bubble is shown before any processing, so a slow video still appears at once.
        chatWindowData.setValue(Pair(true, curatorRef.addMessage(imageBubbleData)))

        pendingCount?.let { this.pendingCount.setValue(it) }

        // A video that has not been processed is compressed first and queued only from the
        // compressor's callback, marked as processed. A failed compression or a file that cannot
        // be created posts an internal error for the message id instead.
        if (mediaType == LocalMediaType.VIDEO && !skipPrivacy) {
            ChatEventTracker.trackEvent("VIDEO_PROCESSING_STARTED", ChatJsonUtils.toJson(md))

            // The output file is named after display_name, or "" when it is missing.
            val file: File? = ChatUtils.createFileInFilesDir(md.display_name ?: "")
            if (file != null) {
                VideoCompressor.compress(md, file, messageId) { compressedMetaData: MediaMetaData? ->
                    if (compressedMetaData != null) {
                        sendQueue.add(
                            MediaSendQueueFactory.createMediaSendQueueData(
                                compressedMetaData,
                                chatInput,
                                messageId,
                                ziaIssueId,
                                printContentText?.let { MessageBubbleMapper.toReplyMessageData(it) },
                                initData?.conversationId,
                                pendingCount,
                                LocalMediaType.VIDEO,
                                true
                            )
                        )
                        if (!isSendInProgress) {
                            sendNextQueuedMessage()
                        }
                    } else {
                        sendMessageResult.postValue(
                            Pair(messageId, ChatCoreBaseResponse.createInternalError("Internal Error"))
                        )
                    }
                }
            } else {
                sendMessageResult.postValue(
                    Pair(messageId, ChatCoreBaseResponse.createInternalError("Internal Error"))
                )
            }
            return
        }

        // Images and already processed videos go straight to the queue.
        val mediaQueueMessage = MediaSendQueueFactory.createMediaSendQueueData(
            md,
            chatInput,
            messageId,
            ziaIssueId,
            printContentText?.let { MessageBubbleMapper.toReplyMessageData(it) },
            initData?.conversationId,
            pendingCount,
            mediaType,
            skipPrivacy
        )

        sendQueue.add(mediaQueueMessage)
        if (!isSendInProgress) {
            sendNextQueuedMessage()
        }
    }

    /**
     * Location messages always belong to SENDER and get a new unique id. The map image is shown
     * with shouldDownload set.
     */
    fun sendLocationMessage(
        md: SendLocationData,
        chatInput: String?,
        printContentText: ReplyData?,
        pendingCount: Int?
    ) {
        val messageId = ChatUtils.generateUniqueId()
        val timestamp = System.currentTimeMillis()

        val imageBubbleData = ImageBubbleData(
            image = ImageData(md.locationImage),
            imageNetworkState = ImageNetworkState.LOCATION,
            shouldDownload = true,
            text = TextData(
                chatInput,
                ChatColors.getOutgoingTextColor(),
                isMarkdown = 1,
                markDownVersion = 2
            ),
            linkColor = ChatColors.getOutgoingLinkColor(),
            bubbleColor = ChatColors.getOutgoingBgColor(),
            isExpanded = true,
            internalMessageId = messageId,
            messageId = messageId,
            timeData = ChatUiDataMapper.createOutgoingTimeText(timestamp),
            timestamp = timestamp,
            owner = OwnerData(
                OwnerType.SENDER,
                ChatCoreSdkUtils.getChatSdk().getErrorCode(),
                ChatCoreSdkUtils.getUserId(),
                null
            ),
            replyData = printContentText,
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = ChatColors.getStatusIconColor(DeliveryStatus.SENDING),
            locationLatitude = md.latitude,
            locationLongitude = md.longitude,
            localMediaType = LocalMediaType.IMAGE,
            imageBubbleMetaData = null,
            hasPrimaryUserRead = null
        )
        chatWindowData.setValue(Pair(true, curatorRef.addMessage(imageBubbleData)))

        pendingCount?.let { this.pendingCount.setValue(it) }

        sendQueue.add(
            SendMessageQueueData(
                LocationMessageQueueData(
                    md.locationImage,
                    md.latitude,
                    md.longitude,
                    chatInput,
                    null
                ),
                messageId,
                printContentText?.let { MessageBubbleMapper.toReplyMessageData(it) },
                1,
                "location",
                pillId = pendingCount
            )
        )
        if (!isSendInProgress) {
            sendNextQueuedMessage()
        }
    }

    /**
     * Items are handled one after another on the main dispatcher, so they are queued in picking
     * order. Each item gets its own id but shares the caption, reply and pending count.
     */
    fun sendMultipleImageMessageRequest(
        imageList: List<LocalMediaItemData>,
        chatInput: String?,
        printContentText: ReplyData?,
        ziaIssueId: String?,
        pendingCount: Int?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            imageList.forEach { mediaItem ->
                // The picked item carries only its uri: images are scaled for upload and videos
                // measured, off the main thread. An item whose metadata cannot be read is skipped.
                val mediaMetaData = withContext(Dispatchers.IO) {
                    if (mediaItem.mediaType == LocalMediaType.VIDEO) {
                        ChatUtils.getMediaMetaDataForUri(mediaItem.uri, mediaItem.duration)
                    } else {
                        ChatUtils.processImageForUpload(mediaItem.uri)
                    }
                } ?: return@forEach
                sendImageOrVideoMessage(
                    mediaMetaData,
                    chatInput,
                    ChatUtils.generateUniqueId(),
                    printContentText,
                    ziaIssueId,
                    pendingCount,
                    mediaItem.mediaType,
                    false
                )
            }
        }
    }

    /**
     * Shows the text bubble as SENDING, then queues it as a text_message. It is sent at once only
     * if no other send is in flight.
     */
    fun sendTextMessage(chatInput: String?, messageId: String, printContentText: ReplyData?, pendingCount: Int?) {
        val currentTime = System.currentTimeMillis()

        val textBubbleData = TextBubbleData(
            text = TextData(
                chatInput,
                ChatColors.getOutgoingTextColor(),
                isMarkdown = 1,
                markDownVersion = 2
            ),
            linkColor = ChatColors.getOutgoingLinkColor(),
            bubbleColor = ChatColors.getOutgoingBgColor(),
            isExpanded = true,
            internalMessageId = messageId,
            messageId = messageId,
            timeData = ChatUiDataMapper.createOutgoingTimeText(currentTime),
            timestamp = currentTime,
            owner = OwnerData(
                OwnerType.SENDER,
                ChatCoreSdkUtils.getChatSdk().getErrorCode(),
                ChatCoreSdkUtils.getUserId(),
                null
            ),
            replyData = printContentText,
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = ChatColors.getStatusIconColor(DeliveryStatus.SENDING),
            hasPrimaryUserRead = null
        )
        chatWindowData.setValue(Pair(true, curatorRef.addMessage(textBubbleData)))

        pendingCount?.let { this.pendingCount.setValue(it) }

        sendQueue.add(
            SendMessageQueueData(
                TextMessageQueueData(chatInput),
                messageId,
                printContentText?.let { MessageBubbleMapper.toReplyMessageData(it) },
                1,
                "text_message",
                pillId = pendingCount
            )
        )
        if (!isSendInProgress) {
            sendNextQueuedMessage()
        }
    }

    fun showRetryBanner(show: Boolean) {
        // Banner id 500 carries a retry title and an outline button. Each color falls back to a
        // fixed yellow shade or the primary color when the config has none. Hiding removes the
        // same id.
        if (show) {
            val retryText = ResourceHelper.getString(
                R.string.chat_sdk_retry_toast,
                "ChatSdk.getApplicationCo\u2026).resources.getString(id)"
            )
            val titleColor = ChatSdkConfig.colorConfig?.windowComponents?.botErrorBannerColor?.titleColor
                ?: ColorData("yellow", "900")
            val titleData = TextData(retryText, titleColor, TextSizeData("medium", "300"))
            val buttonText = ResourceHelper.getString(
                R.string.chat_sdk_try_again,
                "ChatSdk.getApplicationCo\u2026).resources.getString(id)"
            )
            val buttonData = ButtonData()
            buttonData.type = "outline"
            buttonData.text = buttonText
            buttonData.color = ChatSdkConfig.colorConfig?.windowComponents?.botErrorBannerColor?.buttonColor
                ?: ChatUiKit.getPrimaryColor()
            buttonData.bgColor = ChatSdkConfig.colorConfig?.windowComponents?.botErrorBannerColor?.bgColor
                ?: ColorData("yellow", "100")
            buttonData.borderColor = ChatSdkConfig.colorConfig?.windowComponents?.botErrorBannerColor?.buttonColor
                ?: ChatUiKit.getPrimaryColor()
            buttonData.size = "medium"
            val bannerColor = ChatSdkConfig.colorConfig?.windowComponents?.botErrorBannerColor?.bgColor
                ?: ColorData("yellow", "100")
            bannerState.addBanner(ErrorStateBannerData(500, titleData, null, buttonData, bannerColor))
        } else {
            bannerState.removeBanner(500)
        }
    }

    /**
     * Called by the poller. It returns null until a conversation id and lastInternalMessageId
     * exist, then fetches messages after that id. Success counts as connected. An error counts as
     * disconnected, except when the network is up and the error code is -1.
     */
    @Throws(ChatSdkInitializationException::class)
    override suspend fun callGetMessageForPolling(): ChatCoreBaseResponse<GetMessageResponse>? {
        val conversationId = initData?.conversationId
        val lastGetMessageIdSeen = repository.lastInternalMessageId
        if (conversationId == null || lastGetMessageIdSeen == null) return null

        val ambientMessageData =
            repository.callGetMessages(
                ChatCoreSdkUtils.getChatSdk().getErrorCode(),
                conversationId,
                false,
                lastGetMessageIdSeen
            )

        if (ambientMessageData.status == ChatCoreApiStatus.SUCCESS) {
            onMessagingConnected()
        } else {
            if (ChatSdkUtils.isNetworkConnected()) {
                if (!ChatSdkUtils.isNetworkConnected()) return ambientMessageData
                // An error code of -1 does not mark the connection as lost
                if (ambientMessageData.error?.code == -1) return ambientMessageData
            }
            onMessagingDisconnected()
        }
        return ambientMessageData
    }

    //region utility functions
    fun hasMissingConversationConfig(): Boolean {
        return conversationConfig?.conversationUserPubsubInfo.toMqttTopicConfig() == null ||
                conversationConfig?.conversationPubsubConfig.toMqttTopicConfig() == null ||
                conversationConfig?.typingEventsPubsubInfo.toMqttTopicConfig() == null
    }

    /**
     * Does nothing while MQTT is connected. Otherwise it drops the stored auth and user topic,
     * resets the client, fetches a fresh pubsub config and subscribes on the main thread. A logout
     * result posts 1 to errorCode.
     */
    fun startMqttReconnection() {
        if (ChatCoreSdkUtils.isMqttConnected()) return
        mqttRetryCount = 0
        initData?.mqttAuthData = null
        initData?.userMqttConfig = null
        MqttClientManager.resetClient()

        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            ChatEventTracker.TRACKER.logException(throwable, true)
        }) {
            val pubSubConfigResponse = repository.callGetPubSubConfig()

            if (pubSubConfigResponse?.status == ChatCoreApiStatus.SUCCESS) {
                applyPubSubConfig(pubSubConfigResponse.data)

                launch(Dispatchers.Main) {
                    subscribeToTopics(mqttSubscriber, initData?.mqttAuthData, initData?.mqttTopicList())
                }
            } else if (pubSubConfigResponse?.status == ChatCoreApiStatus.LOGOUT_USER_ERROR) {
                errorCode.postValue(1)
            }
        }
    }

    /**
     * Stops and forgets the poller, and tracks the reason.
     */
    fun stopMessagePolling(stopPollingReason: String) {
        messagePoller?.explicitStop()
        messagePoller = null

        ChatEventTracker.TRACKER.trackNamedEvent(
            "GET_MESSAGE_POLLING_STOPPED", mapOf(
                "stopPollingReason" to stopPollingReason
            )
        )
    }

    /**
     * Cancels a pending start. Leaving the chat stops polling at once, while going to the
     * background stops it after 5000 ms. That delayed stop runs in a new main-thread scope that is
     * not tied to the view model.
     */
    fun stopMessagePollingJob(isChatExit: Boolean) {
        if (!isChatEnabled() || !ChatSdkConfig.getMessageApiPollingEnabled)
            return

        pollingJob?.cancel()

        // Nothing is done when a delayed stop is already pending or no poller is running.
        if (stopPollingJob?.isActive == true || messagePoller == null) return

        if (isChatExit) {
            stopMessagePolling("chatExit")
            return
        }
        stopPollingJob = CoroutineScope(Dispatchers.Main).launch {
            delay(5000L)
            stopMessagePolling("background")
        }
    }

    fun onAppForegroundChanged(isInBackground: Boolean) {
        isAppInBackground = isInBackground
        // Only after start-up, on return to the foreground, and when isInitialConnect is false.
        // The disconnect delay starts when there is no network or polling is disabled.
        if (isChatEnabled() && !isInBackground && !isInitialConnect) {
            var isConnected = false
            try {
                val connectivityManager = ChatSdk.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (connectivityManager?.activeNetworkInfo?.isConnected == true) {
                    isConnected = true
                }
            } catch (e: Exception) {
                ChatEventTracker.TRACKER.logException(e, true)
            }
            if (!isConnected || !ChatSdkConfig.getMessageApiPollingEnabled)
                onMessagingDisconnected()
        }
    }

    /**
     * Shows or hides the banner with the given id. restoreMqttSession uses id 200.
     */
    fun setConnectionState(errorCode: Int, shouldShow: Boolean) {
        bannerState.setBannerVisible(errorCode, shouldShow)
    }

    //endregion
}
