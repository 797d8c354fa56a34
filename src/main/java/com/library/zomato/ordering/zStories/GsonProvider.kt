/*
 * Holds a Gson taken from ZomatoNetworkHelper.getGson2 when each provider is constructed.
 */
package com.library.zomato.ordering.zStories

import com.google.gson.Gson
import com.library.zomato.commonskit.ZomatoNetworkHelper

class GsonProvider {
    val gson: Gson = ZomatoNetworkHelper.getGson2()
}
