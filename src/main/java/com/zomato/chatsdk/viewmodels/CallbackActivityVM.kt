/*
 * Drives a callback-request screen and keeps its MQTT link in sync. initialStartupFlow runs two
 * stages of parallel calls: access and payload tokens first, then pub/sub config and the callback
 * session. Only when each stage's combined result reports success does it subscribe to topics and
 * mark the window loaded. Connect and disconnect events from the event bus drive two delayed,
 * mutually cancelling banner jobs, and a connect after a disconnect re-fetches the session. User
 * actions post a loading value and then the repo response to their LiveData, and every returned
 * session passes through handleSession into the shared initData.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.ChatPathResolver
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientManager
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEvent2
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEventReporter
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreData
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.init.ChatPayloadTokenProvider
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import com.zomato.chatsdk.repositories.data.CallbackActivityInitData
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.helpers.allTopicsSubscribed
import com.zomato.chatsdk.utils.helpers.combineStepZeroResults
import com.zomato.chatsdk.utils.helpers.extractMqttConfigs
import com.zomato.chatsdk.utils.helpers.fetchAndSaveAccessTokenIfNotExists
import com.zomato.chatsdk.utils.helpers.subscribeToTopics
import com.zomato.chatsdk.utils.helpers.toMqttTopicConfig
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.mqtt.MqttSubscriber
import java.io.Serializable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * repo performs the network calls and subscriber holds the MQTT topic state; instances come from
 * Factory.
 */
class CallbackActivityVM(
    private val repo: CallbackActivityRepo,
    private val subscriber: MqttSubscriber
) : ViewModel() {

    var hasStartedCallbackFlow = false
    /**
     * Reset to zero each time startMqttReconnection begins a fresh reconnect.
     */
    internal var reconnectAttempts: Int = 0
    /**
     * While true, onMessagingDisconnected returns at once, so no disconnect banner is scheduled.
     */
    var isStopped = false
    /**
     * The pending disconnect and connect banner posts. Each handler cancels the other's job, so
     * only the most recent state reaches mqttDisconnectedLiveData.
     */
    private var disconnectJob: Job? = null
    private var connectJob: Job? = null
    /**
     * Counts every initialStartupFlow call, failed ones included, and is reported with
     * CALLBACK_WINDOW_LOADED. For example, a load that succeeds on the third attempt reports "3".
     */
    private var windowLoadCount = 0
    val loaderController = ErrorStateBannerManager()
    /**
     * Cached after the first successful fetch, so retries of the startup flow do not fetch it
     * again while it is non-null.
     */
    private var payloadToken: String? = null
    /**
     * Receives the error code of the first stage that failed; it is -1 when no code was available.
     */
    val errorCodeLiveData = MutableLiveData<Int?>()
    val windowLoadedLiveData = MutableLiveData<Boolean>()
    /**
     * Posted with 1 whenever the pub/sub config or session call returns LOGOUT_USER_ERROR.
     */
    val logoutErrorLiveData = MutableLiveData<Int>()
    val sessionLiveData = MutableLiveData<CallbackSession>()
    /**
     * Receives a loading value and then the result of cancelCallbackRequest.
     */
    val startCallbackResponseLiveData =
        MutableLiveData<ChatCoreBaseResponse<StartCallbackSessionResponse>>()
    /**
     * Each value is paired with the RestartCallbackType passed to retryCallbackRequest, so the
     * observer can tell which action produced the response.
     */
    val restartCallbackResponseLiveData =
        MutableLiveData<Pair<ChatCoreBaseResponse<StartCallbackSessionResponse>, RestartCallbackType>>()
    val requestCallAgainResponseLiveData =
        MutableLiveData<ChatCoreBaseResponse<StartCallbackSessionResponse>>()

    private val eventListener = EventObserver { message ->
        // The reporter posts MqttEvent2 payloads: a connect may clear the banner, a disconnect
        // may raise it; every other event is ignored.
        when (message.data as? MqttEvent2) {
            is MqttEvent2.ConnectSucceeded -> onMessagingConnected(arrayOf())

            is MqttEvent2.Disconnected -> {
                hasStartedCallbackFlow = false
                onMessagingDisconnected()
            }

            else -> {}
        }
    }

    /**
     * Becomes true once a disconnect outlasts mqttDisconnectedBannerTimeout and false once a
     * connect outlasts mqttConnectedBannerTimeout. It stays null until the first of these.
     */
    val mqttDisconnectedLiveData = MutableLiveData<Boolean?>()

    /**
     * Shared mutable state: startup arguments, conversation id, MQTT auth data and topic configs.
     * Every topic subscription and check reads it.
     */
    val initData = CallbackActivityInitData()

    init {
        // Paired with the unsubscribe in onCleared.
        EventBus.subscribe(MqttEventReporter.MqttEventKey, eventListener)
    }

    /**
     * Fetches only when no token is cached, payload args exist and no conversation id is known.
     * Success means a token or a conversation id is present. With a conversation id set it makes
     * no call and returns (true, -1); with neither args nor id it returns (false, -1).
     */
    private suspend fun fetchPayloadTokenApiJob(): Pair<Boolean, Int> {
        var httpCode = -1

        if (payloadToken == null && initData.payloadArgs != null && initData.conversationId == null) {
            val result = ChatPayloadTokenProvider.fetchPayloadToken(
                ChatSdk.getChatProvider(),
                initData.payloadArgs
            )
            payloadToken = result.payloadToken
            httpCode = result.httpCode
        }

        // Runs on every call, so the SDK-wide token is set even when it is null.
        ChatSdkUtils.setPayloadToken(payloadToken)

        val isSuccess = payloadToken != null || initData.conversationId != null
        return isSuccess to httpCode
    }

    /**
     * A null response counts as failure with code -1, since its status never equals SUCCESS.
     */
    private suspend fun getPubSubConfig(): Pair<Boolean, Int> {
        val response = repo.callGetPubSubConfig()

        when (response?.status) {
            ChatCoreApiStatus.SUCCESS -> {
                applyPubSubConfig(response.data)
            }

            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                logoutErrorLiveData.postValue(1)
            }

            else -> {}
        }

        val isSuccess = response?.status == ChatCoreApiStatus.SUCCESS
        val errorCode = response?.error?.code ?: -1

        return isSuccess to errorCode
    }

    /**
     * The handler builds the tracked path by joining the prefix and endpoint with empty parts
     * dropped. An empty prefix gives "user/users/callback/closeRequest" with no leading slash, and
     * a prefix "api" gives "api/user/users/callback/closeRequest".
     */
    fun cancelCallbackRequest() {
        val context = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                val topLevelEvent = listOf(
                    ChatPathResolver.pathPrefix,
                    "user/users/callback/closeRequest"
                ).filter { it.isNotEmpty() }.joinToString("/")
                ChatErrorHelper.trackTopLevelCoroutineException(
                    topLevelEvent,
                    "cancel_callback_request",
                    exception
                )
            }
        }

        // Posted before the launch, so observers see loading before the response.
        startCallbackResponseLiveData.postValue(ChatCoreBaseResponse.loading())

        ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + context) {
            val response = repo.callCancelCallbackRequest()
            // The session is applied before the response is posted, so observers find initData
            // already updated.
            response.data?.session?.let { handleSession(it) }
            startCallbackResponseLiveData.postValue(response)
        }
    }

    /**
     * Asks for the session with no action type. The reconnection flow passes a null token.
     */
    suspend fun getCallbackConversation(payloadToken: String?): Pair<Boolean, Int> {
        val response = repo.callGetOrCreateCallbackSession(payloadToken, null)

        when (response?.status) {
            ChatCoreApiStatus.SUCCESS -> {
                response.data?.session?.let { handleSession(it) }
            }

            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                logoutErrorLiveData.postValue(1)
            }

            else -> {}
        }

        val isSuccess = response?.status == ChatCoreApiStatus.SUCCESS
        val errorCode = response?.error?.code ?: -1

        return isSuccess to errorCode
    }

    fun initialStartupFlow(payloadArgs: Serializable? = null, conversationId: String? = null) {
        // Arguments overwrite only when non-null, so a retry call with no arguments reuses the
        // earlier ones.
        payloadArgs?.let { initData.payloadArgs = it }
        conversationId?.let { initData.conversationId = it }

        val startTime = System.currentTimeMillis()

        ChatEventTracker.TRACKER.trackNamedEvent(
            "LOADER_VISIBLE", hashMapOf(
                "current_time" to startTime.toString()
            )
        )

        windowLoadCount++

        ChatSdkBridge.getViewModelScope(this).launch(InitialStartupExceptionHandler()) {

            // Both token fetches run concurrently on IO. If either throws, the launch fails and
            // InitialStartupExceptionHandler receives the exception.
            val jobFetchAccessToken = async(Dispatchers.IO) {
                fetchAndSaveAccessTokenIfNotExists()
            }

            val jobFetchPayloadToken = async(Dispatchers.IO) {
                fetchPayloadTokenApiJob()
            }

            val step0 = awaitAll(jobFetchAccessToken, jobFetchPayloadToken)
            // combineStepZeroResults merges the two pairs into one success flag and one code; the
            // code is posted on failure.
            val step0Result = combineStepZeroResults(step0)
            val step0Status = if (step0Result.first) {
                "STEP_0_DONE"
            } else {
                "STEP_0_FAILED"
            }

            val timeAfterStep0 = System.currentTimeMillis()
            // Step 0 begins at startTime, so time_taken and total_time_since_start carry the same
            // value here.
            ChatEventTracker.TRACKER.trackNamedEvent(
                step0Status, hashMapOf(
                    "current_time" to timeAfterStep0.toString(),
                    "time_taken" to (timeAfterStep0 - startTime).toString(),
                    "total_time_since_start" to (timeAfterStep0 - startTime).toString()
                )
            )

            // Returning here leaves the window unloaded and no topics subscribed.
            if (step0Status == "STEP_0_FAILED") {
                errorCodeLiveData.postValue(step0Result.second)
                return@launch
            }

            val jobFetchPubSubConfig = async(Dispatchers.IO) {
                getPubSubConfig()
            }

            val jobGetCallbackConversation = async(Dispatchers.IO) {
                // Reads the payloadToken field that step 0 may have just set, which is why this
                // stage must wait for step 0.
                getCallbackConversation(payloadToken)
            }

            val step1 = awaitAll(jobFetchPubSubConfig, jobGetCallbackConversation)
            val step1Result = combineStepZeroResults(step1)
            val step1Status = if (step1Result.first) {
                "STEP_1_DONE"
            } else {
                "STEP_1_FAILED"
            }

            val timeAfterStep1 = System.currentTimeMillis()

            // time_taken covers step 1 alone. If step 0 ends at 300 ms and step 1 at 800 ms,
            // time_taken is 500 and total_time_since_start is 800.
            ChatEventTracker.TRACKER.trackNamedEvent(
                step1Status, hashMapOf(
                    "current_time" to timeAfterStep1.toString(),
                    "time_taken" to (timeAfterStep1 - timeAfterStep0).toString(),
                    "total_time_since_start" to (timeAfterStep1 - startTime).toString()
                )
            )

            if (step1Status == "STEP_1_FAILED") {
                errorCodeLiveData.postValue(step1Result.second)
                return@launch
            }

            // Subscription waits for both calls: pub/sub config fills the auth data and user
            // config, and the session fills the conversation user config.
            subscribeToTopics(subscriber, initData.mqttAuthData, initData.mqttTopicList())
            // Once this is true, a later connect after a disconnect starts mqttReconnectionFlow.
            windowLoadedLiveData.postValue(true)

            val duration = System.currentTimeMillis() - startTime

            ChatEventTracker.trackEvent(
                "CALLBACK_WINDOW_LOADED",
                ChatDateUtils.formatDuration(duration),
                windowLoadCount.toString()
            )
        }
    }

    fun isWindowLoaded(): Boolean {
        return this.windowLoadedLiveData.value == true
    }

    /**
     * Hides the banner with code 200 before re-fetching the session and shows it again if the
     * fetch fails. MqttReconnectionExceptionHandler also shows it when the fetch throws.
     */
    fun mqttReconnectionFlow() {
        ChatSdkBridge.getViewModelScope(this).launch(
            Dispatchers.IO + MqttReconnectionExceptionHandler()
        ) {
            loaderController.setBannerVisible(200, false)
            val response = getCallbackConversation(null)

            if (!response.first) {
                loaderController.setBannerVisible(200, true)
            }
        }
    }

    /**
     * If a connect event cancels disconnectJob within the timeout, the true value is never posted,
     * so a brief drop shows no banner.
     */
    fun onMessagingDisconnected() {
        if (isStopped) {
            return
        }

        connectJob?.cancel()

        disconnectJob = ChatSdkBridge.getViewModelScope(this).launch {
            delay(ChatSdkConfig.mqttDisconnectedBannerTimeout)
            if (disconnectJob?.isActive == true) {
                mqttDisconnectedLiveData.postValue(true)
            }
        }
    }

    /**
     * A connect that leaves any topic unsubscribed is ignored. A pending disconnect banner still
     * fires, and the flag stays as it was.
     */
    fun onMessagingConnected(topic: Array<String>) {
        val allTopicSubscribed = allTopicsSubscribed(subscriber, initData.mqttTopicList())

        if (!allTopicSubscribed) return

        disconnectJob?.cancel()

        connectJob = ChatSdkBridge.getViewModelScope(this).launch {
            delay(ChatSdkConfig.mqttConnectedBannerTimeout)
            if (connectJob?.isActive == true) {
                mqttDisconnectedLiveData.postValue(false)
            }
        }

        // The flag is set on every fully subscribed connect and cleared on every disconnect, so
        // the first connect after a disconnect starts the reconnection flow, and only if the
        // window had already loaded by then.
        if (isWindowLoaded() && !hasStartedCallbackFlow && initData.conversationId != null) {
            mqttReconnectionFlow()
        }
        hasStartedCallbackFlow = true
    }

    /**
     * Every field is optional. A missing conversation id or session id leaves the earlier value in
     * place, and chatCoreData is created first when absent so the session id has somewhere to go.
     * A missing pub/sub info keeps the previous topic config and is tracked as missing data.
     */
    fun handleSession(session: CallbackSession) {
        session.conversationId?.let {
            ChatSdkUtils.setConversationId(it)
            initData.conversationId = it
        }
        session.sessionId?.let {
            if (ChatSdkUtils.chatCoreData == null) {
                ChatSdkUtils.chatCoreData = ChatCoreData()
            }
            ChatSdkUtils.chatCoreData?.sessionId = it
        }
        val pubSubInfo = session.conversationUserPubsubInfo.toMqttTopicConfig()

        if (pubSubInfo != null) {
            initData.conversationUserMqttConfig = pubSubInfo
        } else {
            ChatEventTracker.TRACKER.trackNamedEvent(
                "MISSING_ESSENTIAL_DATA", hashMapOf(
                    "type" to "session_conversation_user_config"
                )
            )
        }

        // Posted for every session, whichever fields were present.
        sessionLiveData.postValue(session)
    }

    /**
     * Follows the same pattern as cancelCallbackRequest: loading first, then the repo result, with
     * any returned session applied before it is posted.
     */
    fun requestCallAgain() {
        val context = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                val topLevelEvent = listOf(
                    ChatPathResolver.pathPrefix,
                    "user/users/callback/requestCallAgain"
                ).filter { it.isNotEmpty() }.joinToString("/")
                ChatErrorHelper.trackTopLevelCoroutineException(
                    topLevelEvent,
                    "retry_callback_request",
                    exception
                )
            }
        }

        requestCallAgainResponseLiveData.postValue(ChatCoreBaseResponse.loading())

        ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + context) {

            val response = repo.requestCallAgain()
            response.data?.session?.let { handleSession(it) }

            requestCallAgainResponseLiveData.postValue(response)
        }
    }

    /**
     * Asks for the session with the restart action and no payload token.
     */
    fun retryCallbackRequest(restartCallbackType: RestartCallbackType) {
        val context = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                val topLevelEvent = listOf(
                    ChatPathResolver.pathPrefix,
                    "user/users/callback/closeRequest"
                ).filter { it.isNotEmpty() }.joinToString("/")
                ChatErrorHelper.trackTopLevelCoroutineException(
                    topLevelEvent,
                    "retry_callback_request",
                    exception
                )
            }
        }

        val loaderValue = ChatCoreBaseResponse.loading<StartCallbackSessionResponse>()
        // The loading value carries the same type as the final response, so the observer can match
        // the two.
        restartCallbackResponseLiveData.postValue(Pair(loaderValue, restartCallbackType))

        ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + context) {
            val response =
                repo.callGetOrCreateCallbackSession(null, SupportedActionTypes.restart)
            response?.data?.session?.let { handleSession(it) }

            restartCallbackResponseLiveData.postValue(Pair(response, restartCallbackType))
        }
    }

    /**
     * A null extraction result leaves the previous auth data and user config untouched.
     */
    fun applyPubSubConfig(response: PubSubConfigResponse?) {
        val result = extractMqttConfigs(response)
        result?.let {
            initData.mqttAuthData = it.first
            initData.userMqttConfig = it.second
        }
    }

    /**
     * Does nothing while MQTT is connected.
     */
    fun startMqttReconnection() {
        if (ChatSdkUtils.isMqttConnected()) return

        reconnectAttempts = 0

        // The old credentials and config are cleared before the client reset, so a failed config
        // fetch leaves them null and nothing stale is subscribed.
        initData.mqttAuthData = null
        initData.userMqttConfig = null

        MqttClientManager.resetClient()

        ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + PubSubConfigExceptionHandler()) {
            val responseConfig = repo.callGetPubSubConfig()
            when (responseConfig?.status) {
                ChatCoreApiStatus.SUCCESS -> {
                    applyPubSubConfig(responseConfig.data)
                    // Subscription runs on the main dispatcher, after the config has been applied
                    // on IO.
                    launch(Dispatchers.Main) {
                        subscribeToTopics(
                            subscriber,
                            initData.mqttAuthData,
                            initData.mqttTopicList()
                        )
                    }
                }

                ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                    logoutErrorLiveData.postValue(1)
                }

                else -> {}
            }
        }
    }

    /**
     * Unsubscribes from the bus and cancels the repo's scope before the base cleanup.
     */
    override fun onCleared() {
        EventBus.unsubscribe(MqttEventReporter.MqttEventKey, eventListener)
        repo.cancelScope()
        super.onCleared()
    }

    /**
     * Always builds a CallbackActivityVM whatever modelClass is requested, so callers must ask for
     * this class.
     */
    class Factory(
        private val repo: CallbackActivityRepo,
        private val subscriber: MqttSubscriber
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CallbackActivityVM(repo, subscriber) as T
        }
    }

    /**
     * Only tracks the exception with its tag. errorCodeLiveData is not posted from here.
     */
    private class InitialStartupExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorHelper.trackTopLevelCoroutineException(extra = "callback_initial_startup_flow", throwable = exception)
        }

    }

    /**
     * Declared inner so it can reach loaderController and show the banner when the reconnection
     * flow throws.
     */
    private inner class MqttReconnectionExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            loaderController.setBannerVisible(200, true)
            ChatErrorHelper.trackTopLevelCoroutineException(extra = "mqtt_reconnection_flow", throwable = exception)
        }

    }

    /**
     * Tracks failures of startMqttReconnection under the pub/sub config path, built from the
     * prefix in the same way as the other handlers.
     */
    private class PubSubConfigExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val topLevelEvent = listOf(
                ChatPathResolver.pathPrefix,
                "user/pubsubconfig"
            ).filter { it.isNotEmpty() }.joinToString("/")
            ChatErrorHelper.trackTopLevelCoroutineException(
                topLevelEvent,
                "mqtt_reconnection_flow",
                exception
            )
        }

    }

    /**
     * Passed through unchanged from retryCallbackRequest to restartCallbackResponseLiveData.
     */
    enum class RestartCallbackType {
        RETRY, RESOLVED
    }

}
