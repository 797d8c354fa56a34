/*
 * Parses a JSON string into a map from integer keys to strings with Gson; a null input yields
 * null.
 */
package com.application.zomato.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntStringMapParser {
    val gson = Gson()

    fun parseIntStringMap(value: String?): Map<Int, String>? {
        val mapType = object : TypeToken<Map<Int, String>>() {}.type
        return gson.fromJson(value, mapType)
    }
}
