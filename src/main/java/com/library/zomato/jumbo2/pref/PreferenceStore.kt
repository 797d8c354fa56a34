/*
 * Opens the SharedPreferences file named by getPrefName in private mode on the first
 * getPreferences call and reuses it afterwards. getContext and getPrefName must already work at
 * that point, and getPrefs returns the same object.
 */
package com.library.zomato.jumbo2.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * A named private SharedPreferences file, opened lazily from the subclass's context.
 */
abstract class PreferenceStore {

    abstract fun getPrefName(): String

    abstract fun getContext(): Context

    private var preferences: SharedPreferences? = null

    fun getPreferences(): SharedPreferences {
        return preferences ?: getContext().getSharedPreferences(getPrefName(), Context.MODE_PRIVATE).also {
            preferences = it
        }
    }

    fun getPrefs(): SharedPreferences = getPreferences()
}
