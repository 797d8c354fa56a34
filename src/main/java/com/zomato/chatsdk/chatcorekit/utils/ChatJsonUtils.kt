/*
 * JSON helpers around the Gson instance owned by the session manager that
 * ChatSdkUtils.getChatSdk() returns, plus small builders for string maps. The serialize and parse
 * helpers catch Exception, log it through ChatEventTracker and return null instead of throwing. A
 * parse that returns null without an exception is reported separately as an UNABLE_TO_PARSE event
 * carrying the raw JSON and the target type. The flow-type and parameter helpers turn payloads,
 * URIs and actions into HashMap<String, String> values for tracking and requests.
 */
package com.zomato.chatsdk.chatcorekit.utils

import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import java.lang.reflect.Type

object ChatJsonUtils {
    /**
     * Keeps only the entries whose key and value are both strings.
     */
    fun filterStringEntries(map: HashMap<*, *>?): HashMap<String, String> {
        // A null input gives an empty map rather than null, and entries with non-string keys or
        // values are dropped silently.
        val result = HashMap<String, String>()
        if (map != null) {
            for ((key, value) in map) {
                if (key is String && value is String) {
                    result[key] = value
                }
            }
        }
        return result
    }

    /**
     * A null result means serialization failed and was logged. Callers such as
     * buildPresencePayload and buildActionParams decide their own fallback.
     */
    fun toJson(dataClass: Any): String? = try {
        ChatSdkUtils.getChatSdk().getGson().toJson(dataClass)
    } catch (exception: Exception) {
        ChatEventTracker.TRACKER.logException(exception, true)
        null
    }

    fun <T> fromJsonElement(jsonElement: JsonElement?, classType: Type): T? {
        jsonElement ?: return null
        return try {
            // Gson returns null for a JSON null element. apply keeps that null as the result and
            // only adds the parse-failure event as a side effect.
            ChatSdkUtils.getChatSdk().getGson().fromJson<T?>(jsonElement, classType).apply {
                this ?: run {
                    val json = jsonElement.toString()
                    logParseFailure(json, classType)
                }
            }
        } catch (exception: Exception) {
            ChatEventTracker.TRACKER.logException(exception, true)
            null
        }
    }

    /**
     * A null json returns null without any logging. Gson returns null for an empty string, which
     * is then reported through logParseFailure.
     */
    fun <T> fromJson(clazz: Class<T>, json: String?): T? {
        var response: T? = null
        json?.let {
            try {
                response = ChatSdkUtils.getChatSdk().getGson().fromJson(json, clazz).apply {
                    this ?: logParseFailure(json, clazz)
                }
            } catch (exception: Exception) {
                ChatEventTracker.TRACKER.logException(exception, true)
            }
        }
        return response
    }

    fun <T> getFromJsonKey(jsonObject: JsonObject?, key: String?, classType: Class<T>): T? {
        // A null object or absent key returns null without logging. Only a present element, even a
        // JSON null, goes on to be parsed.
        val element: JsonElement? = jsonObject?.get(key)
        return if (element != null) {
            fromJsonElement(element, classType)
        } else {
            null
        }
    }

    /**
     * Sends a tracking event, not an exception log. The type is recorded through its toString, for
     * example "class com.example.Foo".
     */
    fun logParseFailure(value: String, type: Type) {
        mapOf(
            "value" to value,
            "type" to type.toString()
        ).let { payload -> ChatEventTracker.TRACKER.trackNamedEvent("UNABLE_TO_PARSE", payload) }
    }

    /**
     * null, "" and "support" all count as the default flow. Any other value, including "Support",
     * does not.
     */
    fun isDefaultFlowType(flowType: String?) = when (flowType) {
        null -> true
        "support", "" -> true
        else -> false
    }

    /**
     * For example, {flowType=chat} gives "chat", while {flowType=support} or a missing key gives
     * "". orEmpty never changes anything here, because a non-default value is never null.
     */
    fun getFlowType(payloadArgs: HashMap<String, String>) = if (!isDefaultFlowType(payloadArgs["flowType"])) {
        payloadArgs["flowType"].orEmpty()
    } else {
        ""
    }

    /**
     * Extracts query parameters from the given [Uri] into a map.
     *
     * Each query parameter name is mapped to its value; parameters whose
     * value is null are skipped.
     *
     * @param uri The [Uri] from which to extract query parameters.
     * @return A map of query parameter names to their values.
     */
    internal fun getQueryParams(uri: Uri): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Each name appears once. For a repeated parameter, getQueryParameter returns its first
        // value, and names whose value comes back null are left out.
        uri.queryParameterNames?.forEach { param ->
            uri.getQueryParameter(param)?.let { value ->
                map[param] = value
            }
        }

        return map
    }

    /**
     * actionType is always present. It becomes the string "null" when the action or its type is
     * null, because toString is applied to the nullable value.
     */
    internal fun buildActionParams(action: ChatBaseAction?): HashMap<String, String> =
        hashMapOf<String, String>().apply {
            val requestContent = action?.content as? RequestActionContent
            put("actionType", action?.type.toString())
            requestContent?.let {
                put("endpoint", it.url.toString())
                // "null" is stored when the body is absent or toJson fails, so the two cases
                // cannot be told apart in the map.
                put("requestBody", requestContent.body?.let { body -> toJson(body) }.toString())
                put("requestParam", requestContent.params.toString())
            }
            (action?.content as? BottomSheetDataTypeV1)?.let {
                put("bottomSheetType", it.bottomSheetType.toString())
            }
        }
}

/**
 * Extension form of ChatJsonUtils.getFromJsonKey with the same null handling.
 */
fun <T> JsonObject?.getFromJsonKey(key: String?, classType: Class<T>): T? =
    ChatJsonUtils.getFromJsonKey(this, key, classType)

/**
 * Extension form of ChatJsonUtils.fromJsonElement. A null receiver returns null.
 */
fun <T> JsonElement?.fromJsonElement(classType: Type): T? = ChatJsonUtils.fromJsonElement(this, classType)
