package com.zomato.commons.helpers

import android.content.Context
import android.os.Bundle

/**
 * The helpers of CommonExtensions.kt as static members, for callers that reach them as
 * `CommonExtensions.x(...)` (Kotlin) or from Java.
 */
object CommonExtensions {
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = com.zomato.commons.helpers.getOrNull(index, list)

    @JvmStatic
    fun <T> isNullOrEmpty(list: Collection<T>?): Boolean = list == null || list.isEmpty()

    @JvmStatic
    fun isNonZero(value: Double?): Boolean = value.isNonZero

    @JvmStatic
    fun orEmpty(text: String?): String = text.orEmpty

    @JvmStatic
    fun booleanToString(value: Boolean?): String = value.booleanToString

    @JvmStatic
    fun getFontScale(context: Context): Float = context.fontScale

    @JvmStatic
    fun isTalkBackEnabled(context: Context): Boolean = context.isTalkBackEnabled

    @JvmStatic
    fun toTitleCase(text: String): String = text.toTitleCase()

    @JvmStatic
    fun toBundle(map: Map<String, String>?): Bundle = map.toBundle()
}
