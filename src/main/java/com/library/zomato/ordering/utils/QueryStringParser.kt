package com.library.zomato.ordering.utils

import android.text.TextUtils
import com.google.gson.internal.ObjectConstructor
import com.zomato.commons.events.EventType
import payments.zomato.upibind.utils.ExceptionTracker
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.TreeMap

class QueryStringParser : EventType, ObjectConstructor<Any> {

    /**
     * Gson asks this for a fresh map per object. A TreeMap keeps keys sorted.
     */
    override fun construct(): Any = TreeMap<Any?, Any?>()

    override fun getKey(): String? = QueryStringParser::class.java.canonicalName

    companion object {
        @JvmField
        val PRIMARY = QueryStringParser()

        @JvmField
        val secondaryInstance = QueryStringParser()

        /**
         * A utility method for parsing a url query string to get key-value pairs out of it
         * and return them in a HashMap.
         *
         * @param queryStr - The query string to be parsed.
         * @return HashMap<String -> String> - A hash map containing all the key-value pairs from the query string.
         */
        @JvmStatic
        fun parseQueryString(queryStr: String?): HashMap<String?, String?> {
            val parameterMap = HashMap<String?, String?>()
            // Null or empty input gives an empty, mutable map.
            if (TextUtils.isEmpty(queryStr))
                return parameterMap

            // Pairs are split on "&" and then on the first "=", so a value may contain "=". A
            // repeated key keeps its last value. URLDecoder turns "+" into a space, so
            // "a=1&b=x%20y" gives a="1", b="x y".
            for (str in queryStr?.split("&")?.toTypedArray()!!) {
                val index = str.indexOf("=")
                if (index < 0) continue
                try {
                    val key =
                        URLDecoder.decode(str.substring(0, index), StandardCharsets.UTF_8.name())
                    val value =
                        URLDecoder.decode(str.substring(index + 1), StandardCharsets.UTF_8.name())
                    parameterMap[key] = value
                } catch (ex: UnsupportedEncodingException) {
                    // The failing pair is reported and skipped, and parsing continues.
                    ExceptionTracker.reportException(ex, null)
                }
            }
            return parameterMap
        }
    }

}
