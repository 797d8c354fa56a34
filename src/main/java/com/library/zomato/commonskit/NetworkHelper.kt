package com.library.zomato.commonskit

import com.google.gson.Gson

/**
 * The shorter name some callers use for ZomatoNetworkHelper; every member forwards to it.
 */
object NetworkHelper {

    @JvmStatic
    fun getGson(): Gson = ZomatoNetworkHelper.getGson()

    @JvmStatic
    fun getGson2(): Gson = ZomatoNetworkHelper.getGson2()

    @JvmStatic
    fun getStoredObject(clazz: Class<*>, data: String?): Any? = ZomatoNetworkHelper.getStoredObject(clazz, data)

    @JvmStatic
    fun <S : Any> createService(clazz: Class<S>): S = ZomatoNetworkHelper.createService(clazz)

    /** Whether the link points at the app's own site (see ZomatoNetworkHelper.isZomatoUrl). */
    @JvmStatic
    fun isAppUrl(url: String?): Boolean = url != null && ZomatoNetworkHelper.isZomatoUrl(url)

    @JvmStatic
    fun getBaseUrl(): String = ZomatoNetworkHelper.getBaseUrl()

    @JvmStatic
    fun getAppId(): String = ZomatoNetworkHelper.getAppId()

    @JvmStatic
    fun getApiKey(): String = ZomatoNetworkHelper.getApiKey()
}
