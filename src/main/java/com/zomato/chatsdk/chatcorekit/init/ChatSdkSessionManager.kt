/*
 * Declares the contract a chat SDK session implementation must meet. It covers setup and the MQTT
 * connection, token fetching and refresh, error handling, and access to the app context, user
 * identity and a shared Gson. Most operations report failure with ChatSdkInitializationException,
 * and nothing here enforces a call order.
 */
package com.zomato.chatsdk.chatcorekit.init

import android.app.Application
import com.google.gson.Gson

interface ChatSdkSessionManager {
    @Throws(ChatSdkInitializationException::class)
    fun initialize()

    @Throws(ChatSdkInitializationException::class)
    fun updateToken(token: String)

    @Throws(ChatSdkInitializationException::class)
    fun registerUser(userId: String, userName: String, token: String)

    fun getErrorCode(): Int

    @Throws(ChatSdkInitializationException::class)
    fun connectMqtt()

    @Throws(ChatSdkInitializationException::class)
    fun subscribeTopics()

    @Throws(ChatSdkInitializationException::class)
    fun startSession()

    @Throws(ChatSdkInitializationException::class)
    fun getAppVersion()

    @Throws(ChatSdkInitializationException::class)
    fun getContext(): Application

    fun getUserId(): String
    fun getUserName(): String
    fun getGson(): Gson

    @Throws(ChatSdkInitializationException::class)
    fun handleError(error: Throwable)

    @Throws(ChatSdkInitializationException::class)
    fun refreshSession();

    fun clearSession()

    @Throws(ChatSdkInitializationException::class)
    suspend fun fetchToken(): ChatSdkFetchTokenData

    @Throws(ChatSdkInitializationException::class)
    fun getAuthToken(): String

    fun disconnect()

    @Throws(ChatSdkInitializationException::class)
    fun reconnect()

    @Throws(ChatSdkInitializationException::class)
    fun getRetryCount(): Int

    @Throws(ChatSdkInitializationException::class)
    fun syncData()
}
