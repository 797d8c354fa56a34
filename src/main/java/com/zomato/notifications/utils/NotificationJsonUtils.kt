/*
 * Converts string-to-string maps to and from JSON with Gson. A TypeToken keeps the map's generic
 * type for parsing. Malformed input is logged and yields null instead of throwing.
 */
package com.zomato.notifications.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.logging.CrashReporter
import java.lang.reflect.Type

class NotificationJsonUtils {
    companion object {

        private val stringMapType : Type = object : TypeToken<Map<String, String>>() {}.type

        fun fromJson(data : String): Map<String, String>? {
            return try {
                Gson().fromJson<Map<String, String>>(data, stringMapType)
            } catch (ex: JsonSyntaxException) {
                CrashReporter.logException(ex)
                null
            }
        }

        fun toJson2(map: Map<String,String>): String {
            return Gson().toJson(map)
        }
    }
}
