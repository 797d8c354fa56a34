package com.library.zomato.commonskit

import com.google.gson.Gson

/**
 * JSON helpers under the commons kit's name; they forward to ZomatoNetworkHelper.
 */
object CommonsKitUtils {

    @JvmStatic
    fun getGson2(): Gson = ZomatoNetworkHelper.getGson2()

    @JvmStatic
    fun serialize(value: Any?): String = ZomatoNetworkHelper.serialize(value)
}
