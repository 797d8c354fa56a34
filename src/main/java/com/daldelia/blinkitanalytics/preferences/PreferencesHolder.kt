/*
 * Holds a SharedPreferences set after construction; lateinit makes reading it before assignment
 * throw.
 */
package com.daldelia.blinkitanalytics.preferences

import android.content.SharedPreferences

open class PreferencesHolder {

    lateinit var sharedPreferences: SharedPreferences

}
