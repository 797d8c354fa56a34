package com.library.zomato.commonskit

import com.google.gson.Gson

/**
 * The commons kit's access to the app's JSON handling; it forwards to ZomatoNetworkHelper.
 */
object CommonsKit {

    @JvmStatic
    fun getGson(): Gson = ZomatoNetworkHelper.getGson()

    /** The parser callers use as getJsonParser().fromJson(Class, String). */
    @JvmStatic
    fun getJsonParser(): ZomatoNetworkHelper = ZomatoNetworkHelper
}
