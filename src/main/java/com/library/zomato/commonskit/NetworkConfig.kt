package com.library.zomato.commonskit

import com.google.gson.Gson

/**
 * Another name some callers use for ZomatoNetworkHelper's base url and Gson; every member forwards to it.
 */
object NetworkConfig {

    @JvmStatic
    fun getBaseUrl(): String = ZomatoNetworkHelper.getBaseUrl()

    @JvmStatic
    fun getGson(): Gson = ZomatoNetworkHelper.getGson()
}
