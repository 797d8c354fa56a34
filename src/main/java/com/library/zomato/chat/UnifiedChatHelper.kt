/*
 * Opens the chat screen with launch extras, wipes stored chat session data, and fetches access and
 * payload tokens through a service built by ZomatoNetworkHelper. fetchAccessTokenHelper calls
 * fetchAccessToken on one path and tries a second path when no token came back but the server did
 * reply. Both fetch methods turn any thrown exception into a result with code -1 and no data. A
 * reply whose status is not "success" becomes its HTTP code with no data. Coroutine cancellation
 * is rethrown instead of being swallowed.
 */
package com.library.zomato.chat

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.library.zomato.chat.models.TokenApi
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchPayloadTokenData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchTokenData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkUserAuthData
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientManager
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.HashMap

object UnifiedChatHelper {
    var appContext: Context? = null

    @JvmStatic
    fun openChatActivity(context: Context?, type: String?, source: String, tabId: String) {
        // The class is started with startActivity, and FLAG_ACTIVITY_CLEAR_TOP below brings an
        // existing instance in the task forward, clearing the activities above it.
        var i = Intent(context, ChatInitHelper::class.java)

        val bundle = bundleOf("type" to type, "source" to source)
        // "uri" holds the literal text "null", not a null value.
        bundle.putString("uri", "null")
        // "-1" means no tab; any other value is forwarded as "tab_id".
        if (!tabId.equals("-1")) {
            bundle.putString("tab_id", tabId)
        }
        i.putExtras(bundle)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With a null context nothing is launched and no error is raised.
        context?.startActivity(i)
    }

    @JvmStatic
    fun clearChatSession() {
        // Removes the SDK's stored credentials and resets the MQTT client before the app-side
        // markers of the last chat are removed.
        ChatSdk.application.apply {
            ChatSdkUtils.apply {
                SharedPrefs.remove("chat_sdk_access_token")
                SharedPrefs.remove("chat_sdk_client_id")
                SharedPrefs.remove("chat_sdk_user_id")
                SharedPrefs.remove("chat_sdk_user_name")
                MqttClientManager.resetClient()
            }
        }
        SharedPrefs.remove("last_chat_timestamp")
        SharedPrefs.remove("last_chat_type")
    }


    /**
     * Created on the first token request and reused for every later one.
     */
    private val retrofitService: TokenApi by lazy {
        ZomatoNetworkHelper.createService(TokenApi::class.java)
    }

    suspend fun fetchAccessToken(url: String?): ChatSdkFetchTokenData {
        var response = try {
            retrofitService.getAccessToken(url, "0.17.5")
        } catch (e: Exception) {
            // Rethrowing cancellation lets the caller's coroutine scope stop; every other
            // exception is turned into a null response.
            if (e is CancellationException) throw e
            // Unknown-host errors are not reported; all other exceptions go to CrashReporter.
            if (e is UnknownHostException) {
            } else {
                CrashReporter.logException(e)
            }
            null
        }

        // Example outcomes: a thrown error gives (-1, null), a 200 reply with a non-"success"
        // status gives (200, null), and a 200 "success" reply gives (200, token, client id as a
        // string, user id, display name).
        return if (response != null && response.body() != null) {

            val body = if (response.body()?.response?.status == "success") {
                response.body()
            } else {
                null
            }
            if (body != null) {
                ChatSdkFetchTokenData(
                    response!!.code(),
                    ChatSdkUserAuthData(
                        body?.response?.accessToken?.token,
                        body.response?.accessToken?.payload?.clientId?.toString(),
                        body.response?.accessToken?.payload?.userId,
                        body.response?.accessToken?.payload?.displayName,
                    )
                )
            } else {
                ChatSdkFetchTokenData(response!!.code(), null)
            }
        } else {
            // A code of -1 means no HTTP response was received; fetchAccessTokenHelper uses it to
            // skip its retry.
            ChatSdkFetchTokenData(if (response != null) response.code() else -1, null)
        }
    }

    /**
     * Example: the first call gives (200, null), so the gateway path's result is returned. The
     * first call gives (-1, null), so it is returned with no retry. An empty token string also
     * triggers the retry.
     */
    suspend fun fetchAccessTokenHelper(): ChatSdkFetchTokenData {
        val response = fetchAccessToken("support/get_token")
        val responseObj: ChatSdkUserAuthData? = response.userAuthData
        val httpCode: Int = response.httpCode
        // No token but the server did answer: retry through the gateway endpoint
        return if (responseObj?.token.isNullOrEmpty() && httpCode != -1) {
            fetchAccessToken("/gw/onesupport/auth/get-access-token")
        } else {
            response
        }
    }


    suspend fun fetchPayloadToken(
        url: String?,
        payload: HashMap<String, Any?>
    ): ChatSdkFetchPayloadTokenData {

        var response = try {
            retrofitService.getPayloadToken(url, payload)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is UnknownHostException) {
            } else {
                CrashReporter.logException(e)
            }
            null
        }

        return if (response != null && response.body() != null) {

            // Success is read from the body's top-level status here, not from a nested response as
            // in fetchAccessToken.
            val body = if (response.body()?.status == "success") {
                response.body()
            } else {
                null
            }
            if (body != null) {
                ChatSdkFetchPayloadTokenData(
                    response.code(),
                    body.payloadToken
                )
            } else {
                ChatSdkFetchPayloadTokenData(response!!.code(), null)
            }
        } else {
            // Uses the same -1 convention for a missing response as fetchAccessToken.
            ChatSdkFetchPayloadTokenData(if (response != null) response.code() else -1, null)
        }
    }
}
