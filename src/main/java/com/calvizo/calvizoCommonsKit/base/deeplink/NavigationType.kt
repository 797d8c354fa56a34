/*
 * Parses a string into the replace or add navigation mode, ignoring case; null, empty or unknown
 * input gives null.
 */
package com.calvizo.calvizoCommonsKit.base.deeplink

import java.util.Locale

enum class NavigationType(val navType: String) {
    REPLACE("replace"),
    ADD("add");

    companion object {
        fun fromString(value: String?): NavigationType? {
            if (value.isNullOrEmpty()) {
                return null
            }

            val loweredValue = value!!.lowercase(Locale.getDefault())

            return enumValues<NavigationType>().firstOrNull { it.navType == loweredValue }
        }
    }
}
