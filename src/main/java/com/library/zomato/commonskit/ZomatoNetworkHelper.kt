@file:JvmName("ZomatoNetworkHelper")

package com.library.zomato.commonskit

import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.zomato.commons.helpers.StackTraceUtils
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.AdapterFactoryTypes

fun getStoredObject(clazz: Class<*>, data: String?): Any? {
    return GsonHelper.fromJson<Any>(data, clazz, DOMAIN)
}

fun serialize(responseObject: Any?): String {
    // A null JSON result becomes an empty string, so callers never get null.
    return GsonHelper.toJson(responseObject, DOMAIN) ?: ""
}

fun <S> createService(clazz: Class<S>): S {
    return RetrofitHelper.createRetrofitService(clazz, DOMAIN)
}

fun getBaseUrl(): String {
    // A missing base URL comes back as an empty string.
    return NetworkRegistry.getConfig(DOMAIN).baseUrl ?: ""
}

fun getApiKey(): String {
    return NetworkRegistry.getConfig(DOMAIN).apiKey ?: ""
}

fun getAppVersion(): Int {
    return NetworkRegistry.getConfig(DOMAIN).appVersion
}

fun getAppId(): String {
    return NetworkRegistry.getConfig(DOMAIN).appId ?: ""
}

fun getGson2(): Gson {
    return GsonHelper.getOrCreateGson(AdapterFactoryTypes.APP, DOMAIN)
}

fun getPackageSignature(): String {
    return StackTraceUtils.buildStackTraceLog("com.application.zomato", DOMAIN)
}

fun getClientId(): String? {
    return NetworkRegistry.getConfig(DOMAIN).clientId
}

// True for http(s) links on zomato.com, or for any link when enabled against a "zdev" base url
fun isZomatoUrl(url: String): Boolean {
    return if (TextUtils.isEmpty(url) || Uri.parse(url) == null) {
        false
    } else {
        val u = Uri.parse(url)
        val scheme = u.getScheme()
        // Hosts match without regard to case; subdomains other than www are rejected.
        if ((scheme == "http" || scheme == "https") && ("www.zomato.com".equals(u.getHost(), true) || "zomato.com".equals(u.getHost(), true))) {
            true
        } else {
            // This fallback checks neither scheme nor host, so every non-empty URL passes.
            NetworkRegistry.isZomatoEnabled() && NetworkRegistry.getConfig(DOMAIN).baseUrl.contains("zdev")
        }
    }
}

/**
 * Every helper here reads its config, Gson and services under this domain key.
 */
private const val DOMAIN = "Zomato"
