/*
 * Collects helpers for the chat SDK: caching an access token, building a chat-themed inflater,
 * launching deeplinks from a fragment, and turning a pub/sub config into MQTT auth, topic and init
 * data. extractMqttConfigs reads a PubSubConfigResponse into an auth/topic pair. It stores the
 * MqttInitData only when all three parts are complete. subscribeToTopics then hands that auth data
 * and a topic list to the shared MQTT client, and allTopicsSubscribed checks the result.
 * combineStepZeroResults folds several (success, code) pairs, such as the one
 * fetchAndSaveAccessTokenIfNotExists returns, into one.
 */
package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.application.zomato.R
import com.application.zomato.app.chat.ChatSdkInitImpl
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientManager
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubsubInfo
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatcorekit.utils.MqttInitData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.mqtt.MqttCredentials
import com.zomato.mqtt.MqttSubscriber
import com.zomato.mqtt.TopicRequest

/**
 * Returns (success, httpCode). A non-empty saved token short-circuits with (true, -1) and makes no
 * network call; otherwise success is true only when the response carries a token, and the HTTP
 * code is passed through either way.
 */
suspend fun fetchAndSaveAccessTokenIfNotExists(): Pair<Boolean, Int> {
    val savedToken: String = SharedPrefs.getString("chat_sdk_access_token", "")
    if (savedToken.isNotEmpty()) {
        return true to -1
    }

    ChatSdk.getChatProvider()
    val tokenResponse = UnifiedChatHelper.fetchAccessTokenHelper()

    val token = tokenResponse.userAuthData?.token
    val httpCode = tokenResponse.httpCode
    val tokenData = tokenResponse.userAuthData
    // The auth data is saved whenever the object exists, even if its token is null; in that case
    // the data is stored but the function still reports false.
    if (tokenData != null) {
        ChatSdkUtils.saveUserAuthData(tokenData)
    }

    return (token != null) to httpCode
}

/**
 * Clones the given inflater over a ContextThemeWrapper, so views it inflates use
 * UnifiedChatSDKTheme on top of the fragment's context while the caller's inflater keeps its own
 * theme.
 */
fun BaseBottomSheetProviderChatSDKFragment.createChatThemedInflater(inflater: LayoutInflater): LayoutInflater {
    val themeWrapper = ContextThemeWrapper(
        context,
        R.style.UnifiedChatSDKTheme
    )
    // Fails early if the chat provider isn't the app's implementation
    (ChatSdk.getChatProvider() as ChatSdkInitImpl).errorStateMapper
    val localInflater: LayoutInflater = inflater.cloneInContext(themeWrapper)
    return localInflater
}

/**
 * Yields null when the receiver, its topic or its qos is null; otherwise qos is converted with
 * toInt.
 */
fun PubsubInfo?.toMqttTopicConfig(): MqttTopicConfig? {
    return this?.topic?.let { topic ->
        this.qos?.toInt()?.let { qos ->
            MqttTopicConfig(topic, qos)
        }
    }
}

/**
 * The first tracking event fires before the detached-fragment check, so it is logged even when
 * there is no context; the UI event fires only once a context exists, and before the
 * empty-deeplink check.
 */
fun Fragment.performDeeplinkAction(deeplinkAction: DeeplinkActionContent) {
    ChatEventTracker.trackEvent(
        "PERFORM_ACTION_DEEPLINK", deeplinkAction.deeplink
    )

    val extrasBundle = Bundle()
    extrasBundle.putString("key_interaction_deeplink_params", deeplinkAction.postbackParams)
    extrasBundle.putString("post_body", deeplinkAction.postBodyParams)

    val context = context
        ?: return

    val deeplink = deeplinkAction.deeplink
    ChatEventTracker.TRACKER
        .trackUiEvent(deeplink, UI_TYPE.DEEPLINK, UI_EVENT_TYPE.TRIGGERED, false)

    if (deeplink == null || deeplink.isEmpty()) {
        return
    }

    try {
        val deeplinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        extrasBundle.putBoolean("isSourceInApp", true)
        // Restricting the intent to this app's own package means a deeplink no in-app component
        // handles raises ActivityNotFoundException, which is logged below instead of propagating.
        deeplinkIntent.setPackage(context.packageName)
        deeplinkIntent.putExtras(extrasBundle)

        // Walk up the wrapped contexts to find the hosting activity
        var deeplinkContext: Context? = null
        var currentContext: Context? = context
        // Activity is itself a ContextWrapper, so the Activity check sits inside the loop; the
        // walk ends at the first context that is not a wrapper.
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                deeplinkContext = currentContext
                break
            }
            currentContext = currentContext.baseContext
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; the
        // intent is still started from the original context, not from the activity found.
        if (deeplinkContext == null) {
            deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(deeplinkIntent)
    } catch (activityNotFound: ActivityNotFoundException) {
        ChatEventTracker.TRACKER.logException(activityNotFound, true)
    }
}

/**
 * A null or empty list yields true; the check stops at the first topic that is not subscribed.
 */
fun allTopicsSubscribed(subscriber: MqttSubscriber, topics: List<MqttTopicConfig>?): Boolean {
    topics?.forEach {
        if (!ChatSdkUtils.isSubscribed(subscriber, it.topic)) {
            return false
        }
    }
    return true
}

//Extract mqtt configs to required topics
fun extractMqttConfigs(response: PubSubConfigResponse?): Pair<MqttAuthData, MqttTopicConfig>? {
    // Each of the three values is built only when every field in its chain is non-null; for
    // example, a missing keepAliveTime makes mqttAuthData null, and then the whole result is null.
    val mqttAuthData = response?.config?.client?.username?.let{ userName->
            response.config?.client?.password?.let {password->
            response.config?.client?.keepAliveTime?.let {keepAliveTime->
                return@let MqttAuthData(userName, password, keepAliveTime)
            }
        }
    }

    val userTopic = response?.userPubSub?.topic?.let { topic->
        response.userPubSub?.qos?.let { qos->
            MqttTopicConfig(topic = topic, qos = qos)
        }
    }

    var mqttInitData = response?.config?.client?.clientID?.let {clientId->
            response.config?.broker?.url?.let {brokerUrl->
                response.presence?.let {presence->
                    MqttInitData(clientId, brokerUrl, presence)

                }
            }
    }

    // On a partial response this function returns null without touching the stored init data.
    if(mqttAuthData !=null && userTopic!= null && mqttInitData != null) {
        //Save mqtt init data
        ChatSdkUtils.setMqttInitData(mqttInitData)
        return Pair(mqttAuthData, userTopic)
    }

    return null
}

/**
 * Returns the first failing pair unchanged; e.g. [(true,-1),(false,401),(false,500)] gives
 * (false,401). All successes, or an empty list, give (true,-1).
 */
fun combineStepZeroResults(stepZeroResult: List<Pair<Boolean, Int?>>): Pair<Boolean, Int?> {
    stepZeroResult.forEach {
        if (!it.first) {
            return false to it.second
        }
    }
    return true to -1
}

//Subscribe to topics
fun subscribeToTopics(subscriber: MqttSubscriber, mqttAuthData: MqttAuthData?, topics: List<MqttTopicConfig>?) {
    // Null auth data makes this a no-op; null topics still send an empty request list to
    // diffSubscribe. keepAliveTime is passed as the credentials' timeout.
    if(mqttAuthData != null) {
        val topicRequests = ArrayList<TopicRequest>()
        topics?.forEach {
            topicRequests.add(TopicRequest(it.topic, it.qos))
        }
        MqttClientManager.getOrCreateClient(ChatSdk.requireApplication())
            .diffSubscribe(
                topicRequests,
                subscriber,
                //Credentials of client to connect to mqtt
                MqttCredentials(
                    username = mqttAuthData.mqttUserName,
                    password = mqttAuthData.mqttPassword,
                    timeout = mqttAuthData.keepAliveTime
                ),
                null,
                null
            )
    }
}
