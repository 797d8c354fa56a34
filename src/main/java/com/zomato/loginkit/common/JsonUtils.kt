/*
 * Turns any value into a JSON string using one Gson instance built once, when the object is first
 * used.
 */
package com.zomato.loginkit.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException

object JsonUtils {
    val gson: Gson

    init {
        val builder = GsonBuilder()
        // Null fields are written out rather than left out.
        builder.serializeNulls()
        gson = builder.create()
    }

    fun toJson(`object`: Any?): String? {
        var json: String? = null
        try {
            json = gson.toJson(`object`)
        } catch (e: JsonIOException) {
            e.printStackTrace()
        }
        return json
    }
}
