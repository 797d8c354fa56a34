package com.library.zomato.ordering.utils

/**
 * Copies every entry of [source] whose key is non-empty into this map, overwriting entries with the
 * same key. Null values are copied as they are; a null [source] copies nothing.
 */
@Suppress("UNCHECKED_CAST")
fun <V> MutableMap<String, V>.copyNonEmptyKeys(source: Map<String, *>?) {
    source?.forEach { (key, value) ->
        if (key.isNotEmpty()) {
            this[key] = value as V
        }
    }
}

/** The two-argument call form of [copyNonEmptyKeys]: copies [source] into [target]. */
@JvmName("copyNonEmptyKeysInto")
fun <V> copyNonEmptyKeys(target: MutableMap<String, V>, source: Map<String, *>?) = target.copyNonEmptyKeys(source)
