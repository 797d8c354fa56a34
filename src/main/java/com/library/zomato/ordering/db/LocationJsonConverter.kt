/*
 * Supplies the Gson used to turn location data to and from JSON.
 */
package com.library.zomato.ordering.db

import com.google.gson.Gson
import com.library.zomato.commonskit.ZomatoNetworkHelper

class LocationJsonConverter {
    val gson: Gson = ZomatoNetworkHelper.getGson2()
}
