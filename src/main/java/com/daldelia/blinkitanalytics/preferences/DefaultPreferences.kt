/*
 * A single shared PreferencesHolder whose sharedPreferences must be assigned before it is read.
 */
package com.daldelia.blinkitanalytics.preferences

object DefaultPreferences : PreferencesHolder()
