package com.zomato.chatsdk.viewmodels

import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.utils.helpers.combineStepZeroResults
import com.zomato.chatsdk.utils.helpers.subscribeToTopics
import com.zomato.ui.atomiclib.utils.getItemAt
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class ChatSDKMainActivityVM {

    /**
     * Runs the startup steps in order. A failing step tracks its event, posts its error code to
     * appStatusCode and ends the flow, so later steps never run.
     */
    suspend fun initiateStartUpFlow(loaderVisibleTime: Long) {
        coroutineScope {
            // Both token jobs run at once on IO. awaitAll waits for both, and the combined pair's
            // first value is the success flag and its second the error code.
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

            val currentTimeAfterStep0 = System.currentTimeMillis()
            val step0Params = hashMapOf<String, String>()
            val step = if (step0Deferred.first) {
                "STEP_0_DONE"
            } else "STEP_0_FAILED"
            step0Params["current_time"] = "$currentTimeAfterStep0"
            // At step 0, time_taken and total_time_since_start both count from loaderVisibleTime,
            // so they are equal: loader at 1000 and now 1800 gives "800" for both.
            step0Params["time_taken"] = "${currentTimeAfterStep0 - loaderVisibleTime}"
            step0Params["total_time_since_start"] = "${currentTimeAfterStep0 - loaderVisibleTime}"
            ChatEventTracker.trackEvent(step, step0Params)

            // This must match the literal assigned above, or a failed step 0 would go on to step
            // 1.
            if (step == "STEP_0_FAILED") {
                appStatusCode.postValue(step0Deferred.second)
                return@coroutineScope
            }

            // All three config jobs run at once. The getItemAt indices below follow this order (0
            // conversation, 1 pub-sub, 2 app config), so reordering these calls breaks the
            // mapping.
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

            val step1Response = getItemAt(0, step1Deferred) as? ChatCoreBaseResponse
            val pubSubConfigResponse = getItemAt(1, step1Deferred) as? ChatCoreBaseResponse
            val dynamicVariablesResponse = getItemAt(2, step1Deferred) as? ChatCoreBaseResponse
            // The conversation config result decides success only when one is reported missing.
            // Otherwise its failure is ignored.
            val step1NeedConversationConfigResponse = hasMissingConversationConfig()
            // The first failing response in this order supplies the code. A response with no error
            // code, or one that is not a ChatCoreBaseResponse, gives -1.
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
                    true to -1
                }
            }

            val currentTimeAfterStep1 = System.currentTimeMillis()
            val step1Params = hashMapOf<String, String>()
            val step1 = if (step1DeferredStatuses.first) {
                "STEP_1_DONE"
            } else "STEP_1_FAILED"
            step1Params["current_time"] = "$currentTimeAfterStep1"
            step1Params["time_taken"] = "${currentTimeAfterStep1 - currentTimeAfterStep0}"
            step1Params["total_time_since_start"] = "${currentTimeAfterStep1 - loaderVisibleTime}"
            ChatEventTracker.trackEvent(step1, step1Params)

            if (step1 == "STEP_1_FAILED") {
                appStatusCode.postValue(step1DeferredStatuses.second)
                return@coroutineScope
            }

            // When the conversation config was not needed, this can be null, and the blocker check
            // below is then false.
            val step1Data = step1Response?.data as? StartSessionResponse
            // A blocker popup ends the flow before messages load, so isMessagingActive is never
            // set on this path.
            if (step1Data?.session?.shouldShowBlockerPopup == true) {

                val currentTimeAfterLocalMessagesRetrieved = System.currentTimeMillis()
                val data = hashMapOf<String, String>()
                data["var1"] = ChatDateUtils.formatDuration(currentTimeAfterLocalMessagesRetrieved - loaderVisibleTime)
                data["var2"] = "$loaderCount"
                data["shouldShowBlockerPopup"] = "true"
                ChatEventTracker.trackEvent("CHAT_WINDOW_LOADED", data)

                return@coroutineScope
            }

            // The message fetch starts before topic subscription, so the two overlap.
            val step2Deferred =
                async(Dispatchers.IO) {
                    getMessagesJob()
                }

            subscribeToTopics(mqttSubscriber, initData?.mqttAuthData, initData?.mqttTopicList())

            // A response that does not cast to ChatCoreBaseResponse counts as a failure with code
            // -1.
            val (step2Status, step2Code) = with(step2Deferred.await() as? ChatCoreBaseResponse) {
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
            ChatEventTracker.trackEvent(step2Status, step2Params)


            if (step2Status == "STEP_2_FAILED") {
                BrandReferralHelper.postIntValue(step2Code, appStatusCode)
                return@coroutineScope
            }

            val step3Deferred =
                awaitAll(
                    async(Dispatchers.IO) {
                        addLocallyFailedMessagesJob()
                    }
                )

            // Step 3 is always reported done. A null job result is recorded as "failed" in the
            // params only.
            val step3Status = "STEP_3_DONE"
            val currentTimeAfterStep3 = System.currentTimeMillis()
            val step3Params = hashMapOf<String, String>()
            step3Params["current_time"] = "$currentTimeAfterStep3"
            step3Params["time_taken"] = "${currentTimeAfterStep3 - currentTimeAfterStep2}"
            step3Params["total_time_since_start"] = "${currentTimeAfterStep3 - loaderVisibleTime}"
            step3Params["number_of_failed_messages"] = getItemAt(0, step3Deferred)?.toString() ?: "failed"
            ChatEventTracker.trackEvent(step3Status, step3Params)

            // Set only after every step has passed.
            isMessagingActive.postValue(true)

            val currentTimeAfterLocalMessagesRetrieved = System.currentTimeMillis()
            ChatEventTracker.trackEventWithVariables(
                "CHAT_WINDOW_LOADED",
                ChatDateUtils.formatDuration(currentTimeAfterLocalMessagesRetrieved - loaderVisibleTime),
                "$loaderCount"
            )
        }
    }

    class MqttReconnectExceptionHandler2(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            val pathPrefix = ChatPathResolver.pathPrefix
            // Example: prefix "api" gives "api/user/pubsubconfig". With no prefix, the key has no
            // leading slash.
            val key = if (pathPrefix != "") {
                arrayOf(pathPrefix, "user/pubsubconfig").joinToString("/")
            } else "user/pubsubconfig"
            ChatErrorHelper.trackTopLevelCoroutineException(key, "mqtt_reconnection_flow", exception)
        }
    }
}
