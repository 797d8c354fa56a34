/*
 * Parses a JSON object string into a String-to-String HashMap using the shared Gson instance, and
 * never throws: null input or a parse failure returns an empty map.
 */
package com.library.zomato.ordering.feedback.helpers

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ColorData

object FeedbackMapParser {

    private val defaultStarColorData: ColorData = ColorData("grey", "500")
    private val selectedStarColorData: ColorData = ColorData("grey", "500")
    private val defaultTextColorData: ColorData = ColorData("white", "200")

    const val DEFAULT_INDEX = 0

    fun parseStringMap(stringMap: String?): HashMap<String, String> {
        if(stringMap != null) {
            // Any exception raised here is reported to CrashReporter, then control falls through
            // to the empty-map return.
            try {
                val map: HashMap<String, String> =
                    ZomatoNetworkHelper.getGson().fromJson(stringMap, StringMapTypeToken().type)
                return map
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
        // The fallback is a LinkedHashMap, which still satisfies the HashMap return type.
        return LinkedHashMap()
    }
}
