/*
 * Holds a search deeplink map parsed once, on first access of the object, from a JSON string kept
 * in shared preferences.
 */
package com.library.zomato.ordering.searchv14

import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.helpers.SharedPrefs

/**
 * Search deeplinks read from the shared preferences
 */
object SearchDeeplinkCache {

    // region variables
    @JvmField
    var deeplinks: HashMap<String, String>? = null
    // endregion

    init {
        // Any read or parse failure is swallowed and leaves deeplinks null, so callers must handle
        // null.
        runCatching {
            object : TypeToken<HashMap<String, String>>() {}.type.let { type ->
                deeplinks = SharedPrefs.getString("KEY_SEARCH_DEEPLINKS", "").let { jsonStr ->
                    ZomatoNetworkHelper.getGson2().fromJson(jsonStr, type)
                }
            }
        }
    }
}
