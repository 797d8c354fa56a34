/*
 * Cache of tab icons keyed by image id, each value an array of checksum then encoded data. The map
 * is loaded lazily, once, from the icons_cache shared preference with Gson, and falls back to an
 * empty map when the key is missing or the JSON is malformed. getChecksums reports id to checksum
 * pairs from it, and cacheIcon adds complete images to the same concurrent map.
 */
package com.application.zomato.tabbed.home

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.Image
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class TabIconProvider {

    companion object {

        val iconMap: ConcurrentHashMap<String, Array<String>> by lazy {
            SharedPrefs.getString("icons_cache", null)?.let {
                try {
                    // A malformed string is reported and the map starts empty rather than failing
                    // the lazy load.
                    gson.fromJson<ConcurrentHashMap<String, Array<String>>>(it, iconType)
                } catch (ex: JsonSyntaxException) {
                    CrashReporter.logException(ex)
                    null
                }
            } ?: ConcurrentHashMap()
        }

        fun getChecksums(): HashMap<String, String> {
            val checksums = HashMap<String, String>()
            iconMap.keys.forEach {
                // An entry removed between reading keys and this lookup yields an empty checksum.
                checksums[it] = iconMap[it]?.first().orEmpty()
            }

            return checksums
        }

        fun cacheIcon(image: Image) {
            // Images missing an id, checksum or data are skipped, so arrays added here always hold
            // both elements; an existing id is overwritten.
            if (!image.id.isNullOrEmpty() &&
                !image.checksum.isNullOrEmpty() &&
                !image.encodedData.isNullOrEmpty()
            ) {
                iconMap.put(image.id!!, arrayOf(image.checksum!!, image.encodedData!!))
            }
        }

        val iconType: Type by lazy {
            object : TypeToken<ConcurrentHashMap<String, Array<String>>>() {}.type
        }

        val gson: Gson by lazy {
            ZomatoNetworkHelper.getGson()
        }
    }
}
