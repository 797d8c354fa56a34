package com.zomato.crystal.util

import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.init.OrderTrackingSDK

object CrystalJsonUtils {

    /**
     * Parses a JSON object string into a key/value map. A null, blank or unparseable string gives an
     * empty map; a parse failure is logged.
     */
    fun parseJsonToMap(json: String?): Map<String, Any> {
        if (json.isNullOrBlank()) return emptyMap()
        return try {
            OrderTrackingSDK.gson.fromJson<Map<String, Any>?>(json, StringAnyMapType().type) ?: emptyMap()
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            emptyMap()
        }
    }

    private class StringAnyMapType : TypeToken<Map<String, Any>>()
}
