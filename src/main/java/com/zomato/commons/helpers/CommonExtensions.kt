/*
 * Small Context, collection, string, number and Bundle helpers that default on null or failure
 * instead of throwing, so callers get 1f, false, empty strings or empty bundles.
 */
package com.zomato.commons.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import com.zomato.commons.logging.CrashReporter
import java.util.Locale

@get:SuppressLint("NewApi")
val Context.fontScale: Float
    get() {
        // Falls back to 1f when the setting is missing or unreadable, because getFloat throws
        // rather than returning a default.
        var s = 1f
        try {
            s = Settings.System.getFloat(contentResolver, Settings.System.FONT_SCALE)
        } catch (e: Exception) { }
        return s
    }

fun <T> getOrNull(index: Int, list: List<T>?): T? {
    return if (list != null && index in 0..list.lastIndex) list[index] else null
}

fun <T> List<T>?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

/**
 * Reads touch exploration rather than any particular screen reader; any failure is reported and
 * treated as off.
 */
val Context.isTalkBackEnabled: Boolean
    get() = try {
        (applicationContext?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isTouchExplorationEnabled ?: false
    } catch (e: Exception) {
        CrashReporter.logException(e)
        false
    }

val Double?.isNonZero: Boolean
    get() = this?.let { it != 0.toDouble() } ?: false

val String?.orEmpty: String
    get() = if (TextUtils.isEmpty(this)) "" else this!!

/** Call form of [orEmpty] (`orEmpty(text)`), used by bindings and view models importing this name. */
fun orEmpty(text: String?): String = text.orEmpty

fun Map<String, String>?.toBundle(): Bundle {
    val bundle = Bundle()
    this?.takeIf { it.isNotEmpty() }?.forEach { bundle.putString(it.key, it.value) }
    return bundle
}

/**
 * true gives "1", false gives "0", and null gives an empty string.
 */
val Boolean?.booleanToString: String
    get() = this?.let {
        if (it) 1 else 0
    }?.toString() ?: ""

/**
 * Splitting on single spaces keeps runs of spaces, and only each word's first letter changes: "new
 * york" becomes "New  York".
 */
fun String.toTitleCase(): String = this.split(" ").joinToString(" ") {
    it.capitalize(Locale.US)
}
