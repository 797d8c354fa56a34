/*
 * Forwards Gson access, stored-object parsing, fromJson and toJson to ZomatoNetworkHelper
 * unchanged; the cast to T in getStoredObject is unchecked, so a result of another type fails only
 * where the caller uses it.
 */
package com.library.zomato.commonskit

import com.google.gson.Gson

/**
 * JSON helpers under a shorter name; they forward to ZomatoNetworkHelper.
 */
object JsonHelper {

    @JvmStatic
    fun getGson(): Gson = ZomatoNetworkHelper.getGson()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getStoredObject(clazz: Class<T>, data: String?): T? = ZomatoNetworkHelper.getStoredObject(clazz, data) as T?

    @JvmStatic
    fun fromJson(clazz: Class<*>, data: String?): Any? = ZomatoNetworkHelper.fromJson(clazz, data)

    @JvmStatic
    fun toJson(value: Any?): String = ZomatoNetworkHelper.toJson(value)
}
