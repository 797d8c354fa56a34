/*
 * Converts colour strings into colour ints; the object's static parseColor hands off to the
 * nullable String extension, so Java and Kotlin use one parser.
 */
package payments.zomato.ui.android.utils

import android.graphics.Color

object ColorUtils {

    /** Parses "#RRGGBB"/"#AARRGGBB" (a missing '#' is added); anything else gives transparent. */
    @JvmStatic
    fun parseColor(color: String?): Int = color.parseColor()
}

fun String?.parseColor(): Int {
    if (this.isNullOrBlank()) return Color.TRANSPARENT
    // Trimming happens before the prefix check, so " #ff0000 " keeps its own '#'.
    val value = trim().let { if (it.startsWith("#")) it else "#$it" }
    return try {
        Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        Color.TRANSPARENT
    }
}
