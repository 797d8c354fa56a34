/*
 * All parsing goes through parseJsonMap, which uses the Gson instance from ResourceHelper.logger.
 * It yields null on any failure, or when no logger or Gson is present. mergeJsonInto,
 * putJsonWithDecimals and applyCommonPayload build on it. applyCommonPayload also serialises with
 * that same Gson, so both its steps need the logger to be set.
 */
package com.zomato.ui.lib.init.providers

import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Helpers for merging JSON tracking payloads into maps and into the common payload of [TrackingData].
 */
interface TrackingPayloads {

    companion object PayloadUtils {
        // Also reachable as TrackingPayloads.utils (the ordering tracker's form).
        val utils: PayloadUtils get() = this

        /**
         * Gson needs this TypeToken type to keep the generic HashMap<String, Any> shape when
         * parsing; it is built once and shared.
         */
        val MAP_TYPE: Type = object : TypeToken<HashMap<String, Any>>() {}.type

        fun mergeJsonInto(json: String?, target: MutableMap<in String, in Any>) {
            // A null or unparsable json leaves target unchanged; parsed keys overwrite matching
            // keys already in target.
            json?.let { jsonStr ->
                parseJsonMap(jsonStr)?.forEach { (key, value) -> target.put(key, value) }
            }
        }

        fun putNonEmptyEntries(target: MutableMap<in String, in Any>, entries: Map<*, *>?) {
            // Entries with non-String or empty keys, or with null values, are skipped. Any
            // exception while iterating or putting is swallowed, leaving entries written before it
            // in place.
            entries?.runCatching {
                forEach { entry ->
                    (entry.key as? String)
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { key ->
                            entry.value?.let { target.put(key, it) }
                        }
                }
            }
        }

        /**
         * A null json also ends as null rather than an error, since Gson's fromJson returns null
         * for a null string.
         */
        fun parseJsonMap(json: String?): HashMap<String, Any>? = json.runCatching {
            ResourceHelper.logger?.getGson()?.fromJson<HashMap<String, Any>>(this, MAP_TYPE)
        }.getOrNull()

        fun applyCommonPayload(
            commonPayload: HashMap<String, Any>,
            trackingData: List<TrackingData>?
        ): List<TrackingData>? {
            // A null or empty list returns null, not an empty list.
            if (trackingData.isNullOrEmpty()) return null
            // An empty payload returns the same list instance without copying its items.
            if (commonPayload.isEmpty()) return trackingData

            // Each item becomes a new TrackingData built from its tableName, commonPayload and
            // eventNames, so the input items keep their original payloads.
            return trackingData.map { data ->
                TrackingData(data.tableName, data.commonPayload, data.eventNames).apply {
                    // Merge existing payload with our injected payload
                    val existingPayloadMap = parseJsonMap(this.commonPayload) ?: hashMapOf()
                    // Injected keys win: existing {"src":"x"} merged with {"src":"y","id":"z"}
                    // gives {"src":"y","id":"z"}.
                    existingPayloadMap.putAll(commonPayload)

                    // If serialisation fails or no Gson is available, the payload becomes null,
                    // dropping the existing payload as well.
                    this.commonPayload = runCatching {
                        ResourceHelper.logger?.getGson()?.toJson(existingPayloadMap)
                    }.getOrNull()
                }
            }
        }

        // Converts Double values to BigDecimal before merging them into the target
        fun putJsonWithDecimals(json: String?, target: HashMap<String, Any>) {
            json?.let {
                val map = parseJsonMap(it)
                map?.entries?.let { entries ->
                    entries.forEach { entry ->
                        if (entry.value is Double) {
                            // Whole values keep the exact form, so 5.0 becomes 5; fractional
                            // values keep their shortest decimal form, so 0.1 stays 0.1.
                            val value = entry.value as Double
                            // Gson reads every JSON number as Double, so an integer 5 arrives as
                            // 5.0. new BigDecimal(double) keeps the exact binary value: 5.0 has
                            // scale 0 and is kept. 0.1 expands to a long fraction with scale above
                            // 0, so valueOf(0.1) is used instead.
                            val exact = BigDecimal(value)
                            entry.setValue(if (exact.scale() > 0) BigDecimal.valueOf(value) else exact)
                        }
                    }
                }
                // Conversions were written in place through setValue, so the whole map, numbers
                // now BigDecimal, is copied into target, overwriting matching keys.
                map?.let { m -> target.putAll(m) }
            }
        }
    }
}
