/*
 * Maps a preference row to a typed value by parsing its JSON text with Gson into the given type.
 */
package com.daldelia.quickdelivery.service.database.preferences

import androidx.arch.core.util.Function
import com.google.gson.Gson
import java.lang.reflect.Type

class GsonValueMapper<I, O>(val type: Type, val default: O?) :
    Function<I, O?> {
    override fun apply(input: I): O? {
        val item = input as PreferencesItem?
        val fetchIfValueIsEmpty = item?.value?.isNotEmpty() ?: false
        // A null input, a null value or empty text returns default instead of parsing.
        return if (fetchIfValueIsEmpty) {
            Gson().fromJson<O>(item?.value, type)
        } else {
            default
        }
    }
}
