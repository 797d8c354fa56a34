/*
 * Contract for looking up a string by key and locale, with a nullable result.
 */
package com.zomato.ui.android.vernac.contextwrapper

import java.util.Locale

interface VernacStringsProvider {
    fun localize(key: String, locale: Locale): String?
}
