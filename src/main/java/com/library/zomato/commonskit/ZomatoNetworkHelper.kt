/*
 * Routes JSON conversion, Retrofit service creation and network-config reads through shared
 * commons helpers, always under the one "Zomato" domain key. Many methods are aliases of a single
 * implementation. Parsing goes through getStoredObject, writing through serialize and Gson access
 * through getGson2. Config reads go through NetworkRegistry.getConfig(DOMAIN) on every call, so
 * they see whatever that registry holds at that moment.
 */
package com.library.zomato.commonskit

import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zomato.commons.helpers.StackTraceUtils
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.AdapterFactoryTypes

object ZomatoNetworkHelper {

@JvmStatic
fun getInstance(): ZomatoNetworkHelper = this

@JvmStatic
fun getStoredObject(clazz: Class<*>, data: String?): Any? {
    // The cast lets a raw Class<*> reach the typed fromJson; the result is still Any?, so callers
    // must cast it.
    @Suppress("UNCHECKED_CAST")
    return GsonHelper.fromJson<Any>(data, clazz as Class<Any>, DOMAIN)
}

@JvmStatic
fun deserialize(clazz: Class<*>, data: String?): Any? = getStoredObject(clazz, data)

@JvmStatic
fun fromJson(clazz: Class<*>, data: String?): Any? = getStoredObject(clazz, data)

@JvmStatic
fun serialize(responseObject: Any?): String {
    // A null from GsonHelper.toJson becomes "", so callers always get a non-null String.
    return GsonHelper.toJson(responseObject, DOMAIN) ?: ""
}

@JvmStatic
fun toJson(responseObject: Any?): String = serialize(responseObject)

@JvmStatic
fun toJSON(responseObject: Any?): String = serialize(responseObject)

@JvmStatic
fun mapToJson(map: Map<String, Any>?): String = serialize(map)

@JvmStatic
fun buildPostBody(map: Map<String, Any?>?): String = serialize(map)

@JvmStatic
fun getPhotoJson(photo: Any?): String = serialize(photo)

// Filter keys joined by commas, in the set's order.
@JvmStatic
fun getFilterString(filters: Collection<String>?): String = filters?.joinToString(",").orEmpty()

/**
 * Uses the shared Gson directly; a null object yields Gson's JsonNull rather than an exception.
 */
@JvmStatic
fun toJsonTree(responseObject: Any?): JsonElement = getGson2().toJsonTree(responseObject)

@JvmStatic
fun <S : Any> createService(clazz: Class<S>): S {
    return RetrofitHelper.createRetrofitService(clazz, DOMAIN)
}

@JvmStatic
fun <S : Any> getService(clazz: Class<S>): S = createService(clazz)

@JvmStatic
fun getBaseUrl(): String {
    // A missing base url is returned as "" instead of null.
    return NetworkRegistry.getConfig(DOMAIN).baseUrl ?: ""
}

@JvmStatic
fun getApiBaseUrl(): String = getBaseUrl()

@JvmStatic
fun getApiKey(): String {
    // NetworkConfig keeps the provider's getApiKey() value under countryCode.
    return NetworkRegistry.getConfig(DOMAIN).countryCode ?: ""
}

// Gateway paths ("gw/...") are appended to the same value callers read from getApiKey().
@JvmStatic
fun getGatewayBaseUrl(): String = getApiKey()

@JvmStatic
fun getAppVersion(): Int {
    // Returned as stored, with no fallback, unlike the string getters.
    return NetworkRegistry.getConfig(DOMAIN).version
}

@JvmStatic
fun getAppId(): String {
    // The app is identified by the provider's client id, which NetworkConfig keeps under language.
    return NetworkRegistry.getConfig(DOMAIN).language ?: ""
}

@JvmStatic
fun getGson2(): Gson {
    return GsonHelper.getOrCreateGson(AdapterFactoryTypes.APP, DOMAIN)
}

@JvmStatic
fun getGson(): Gson = getGson2()

@JvmStatic
fun getGsonParser(): Gson = getGson2()

@JvmStatic
fun getGsonInstance(): Gson = getGson2()

val gson: Gson
    /**
     * Renaming the Java getter keeps it from clashing with the static getGson() method above.
     */
    @JvmName("gsonField") get() = getGson2()

@JvmStatic
fun getPackageSignature(): String {
    return StackTraceUtils.buildStackTraceLog("com.application.zomato", DOMAIN)
}

@JvmStatic
fun getClientId(): String? {
    // Unlike the other string getters, null is passed through unchanged.
    return NetworkRegistry.getConfig(DOMAIN).clientId
}

// True for http(s) links on zomato.com, or for any link when enabled against a "zdev" base url
@JvmStatic
fun isZomatoUrl(url: String): Boolean {
    // An empty url is rejected before any parsing.
    return if (TextUtils.isEmpty(url) || Uri.parse(url) == null) {
        false
    } else {
        val u = Uri.parse(url)
        val scheme = u.getScheme()
        if ((scheme == "http" || scheme == "https") && ("www.zomato.com".equals(u.getHost(), true) || "zomato.com".equals(u.getHost(), true))) {
            true
        } else {
            // When the base url is null, the safe call gives null, which is not true, so the url
            // is rejected.
            NetworkRegistry.isZomatoEnabled && NetworkRegistry.getConfig(DOMAIN).baseUrl?.contains("zdev") == true
        }
    }
}

/**
 * The single key used for every config, Gson and Retrofit lookup.
 */
private const val DOMAIN = "Zomato"
}
