package com.calvizo.calvizoCommonsKit.base.preferences

/**
 * Shared singleton; the inherited put methods still write asynchronously with apply().
 */
object CommitPreferencesHelper : PreferencesHelper() {
    // Writes synchronously with commit() instead of apply()
    fun commitString(key: String?, value: String?) { prefs?.edit()?.putString(key, value)?.commit() }
}
