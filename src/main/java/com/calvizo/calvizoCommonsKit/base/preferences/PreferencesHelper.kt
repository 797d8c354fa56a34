/*
 * Thin wrapper over an assignable SharedPreferences; until prefs is set, reads return defaults and
 * writes do nothing.
 */
package com.calvizo.calvizoCommonsKit.base.preferences

import android.content.SharedPreferences

open class PreferencesHelper {
    var prefs: SharedPreferences? = null

    /**
     * Yields "" when prefs is unset, or when the key is missing and defaultValue is null.
     */
    fun getString(key: String?, defaultValue: String?): String = prefs?.getString(key, defaultValue) ?: ""

    fun getInt(key: String?): Int = prefs?.getInt(key, 0) ?: 0

    /**
     * Argument order is value then key, the reverse of putString.
     */
    @Synchronized
    fun putInt(value: Int, key: String?) { prefs?.edit()?.putInt(key, value)?.apply() }

    @Synchronized
    fun putString(key: String?, value: String?) { prefs?.edit()?.putString(key, value)?.apply() }

    fun remove(key: String?) { prefs?.edit()?.remove(key)?.apply() }
}
