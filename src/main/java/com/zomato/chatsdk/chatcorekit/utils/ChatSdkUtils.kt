/*
 * Process-wide holder for the chat session manager, the MQTT init data and the shared
 * ChatCoreData. getChatSdk and getMqttInitData turn a missing value into
 * ChatSdkInitializationException after logging, so every helper that goes through them fails the
 * same way before initialization. Presence publishing reads the topic and status codes from the
 * MQTT init data and sends only while the MQTT client reports a connection. setConversationId and
 * setPayloadToken create ChatCoreData on first use, and TrackingEvent.toMap reads it.
 * saveUserAuthData writes SharedPrefs keys that getUserId later reads.
 */
package com.zomato.chatsdk.chatcorekit.utils

import android.content.Context
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.init.ChatSdkSessionManager
import com.zomato.chatsdk.chatcorekit.init.ChatSdkUserAuthData
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientManager
import com.zomato.chatsdk.chatcorekit.network.request.MqttPresencePublishData
import com.zomato.chatsdk.chatcorekit.network.response.PresenceStatusConfig
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.mqtt.MqttSubscriber

object ChatSdkUtils {

    internal var chatSdkInstance: ChatSdkSessionManager? = null
    private var mqttInitData: MqttInitData? = null
    /**
     * Created lazily by the setters below and stays null until one of them runs.
     */
    internal var chatCoreData: ChatCoreData? = null

    internal val logTag: String = ChatSdkUtils::class.java.name

    /**
     * The !! throws NullPointerException while no instance is set. It is caught, logged and
     * rethrown as the initialization exception, so callers never see the raw NullPointerException.
     */
    fun getChatSdk(): ChatSdkSessionManager = try {
        chatSdkInstance!!
    } catch (exception: NullPointerException) {
        ChatEventTracker.TRACKER.logException(exception, true)
        throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
    }

    fun getAppContext(): Context = getChatSdk().getContext()

    internal fun getMqttInitData(): MqttInitData = try {
        mqttInitData!!
    } catch (exception: NullPointerException) {
        ChatEventTracker.TRACKER.logException(exception, true)
        throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
    }

    internal fun setMqttInitData(data: MqttInitData?) {
        mqttInitData = data
    }

    /**
     * Returns "" until saveUserAuthData has stored a user id.
     */
    fun getUserId(): String = SharedPrefs.getString("chat_sdk_user_id", "")

    internal fun isMqttConnected(): Boolean = MqttClientManager.client?.isConnected() == true

    /**
     * True only when the client exists, its store lists topics for this subscriber, and that list
     * contains the exact topic. Any null link gives false.
     */
    internal fun isSubscribed(subscriber: MqttSubscriber, topic: String): Boolean {
        return MqttClientManager.client
            ?.getSubscriptionStore()
            ?.getTopicsForSubscriber(subscriber)
            ?.run { isEmpty().not() && this.contains(topic) } == true
    }

    internal fun publishPresence(isOnline: Boolean) {
        // Reads the field directly rather than through getMqttInitData, so missing init data
        // quietly skips publishing instead of throwing. takeIf drops the topic while the client is
        // disconnected.
        val topic = mqttInitData?.mqttPresenceConfig?.topicConfig?.topic?.takeIf { isMqttConnected() }

        topic?.let { presenceTopic ->
            val payload = buildPresencePayload(isOnline)
            MqttClientManager.client?.publish(payload, listOf(presenceTopic))
        }
    }

    /**
     * Returns "" when the status config or either status value is missing, or when serialization
     * fails.
     */
    fun buildPresencePayload(isOnline: Boolean): String {
        val presenceConfig: PresenceStatusConfig = mqttInitData?.mqttPresenceConfig?.statusConfig ?: return ""

        val online = presenceConfig.online ?: return ""
        val offline = presenceConfig.offline ?: return ""

        val status = if (isOnline) {
            online.toInt()
        } else {
            offline.toInt()
        }

        val publishData = MqttPresencePublishData(
            status = status,
            customerId = getChatSdk().getUserId(),
            clientId = getChatSdk().getErrorCode()
        )

        return ChatJsonUtils.toJson(publishData) ?: ""
    }


    /**
     * Creates ChatCoreData on first use, so TrackingEvent can later read it. Passing null clears
     * only the conversation id and keeps the object.
     */
    fun setConversationId(conversationId: String?) {
        if (chatCoreData == null) {
            chatCoreData = ChatCoreData()
        }
        chatCoreData?.let {
            it.conversationId = conversationId
        }
    }

    fun setPayloadToken(payloadToken: String?) {
        if (chatCoreData == null) {
            chatCoreData = ChatCoreData()
        }
        chatCoreData?.let {
            it.payloadToken = payloadToken
        }
    }

    /**
     * The client id is written only when present, so a previous stored value survives a null. The
     * user id stored here is what getUserId returns.
     */
    internal fun saveUserAuthData(user: ChatSdkUserAuthData) {
        // save access token
        SharedPrefs.putString("chat_sdk_access_token", user.token)

        // save client id
        user.clientId
            ?.let { clientId ->
                SharedPrefs.putInt(
                    clientId.toInt(),
                    "chat_sdk_client_id"
                )
            }

        // save user id
        SharedPrefs.putString("chat_sdk_user_id", user.userId)

        // save user name
        SharedPrefs.putString("chat_sdk_user_name", user.userName)
    }

}
