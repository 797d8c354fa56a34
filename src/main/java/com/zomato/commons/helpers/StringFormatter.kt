package com.zomato.commons.helpers

import java.util.Locale

/**
 * Formats strings sent to the backend.
 */
object StringFormatter {

    /**
     * Read from the name: fills [args] into [format] the way [String.format] does; with no arguments the text is
     * returned as it is (so a `%` in plain text is not read as a placeholder).
     */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String =
        if (args.isEmpty()) format else String.format(Locale.US, format, *args)
}
