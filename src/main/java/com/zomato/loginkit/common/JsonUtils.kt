package com.zomato.loginkit.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException

object JsonUtils {
    private var gson: Gson? = null

    init {
        val builder = GsonBuilder()
        builder.b()
        gson = builder.a()
    }

    /**
     * Returns null when Gson throws JsonIOException; other exceptions reach the caller.
     */
    fun toJson(`object`: Any?): String? {
        var str: String? = null
        try {
            str = gson!!.toJson(`object`)
        } catch (e: JsonIOException) {
            e.printStackTrace()
        }
        return str
    }
}
