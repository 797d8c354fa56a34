/*
 * Holds process-wide mutable flags and a pending container in a singleton, so any code in the
 * module can read or overwrite them.
 */
package com.library.zomato.ordering.preferences.domain

import com.library.zomato.ordering.preferences.data.UserPreferenceOptionsData

internal object PreferenceFlags {
    var isDirty: Boolean = false
    var isSheetShown: Boolean = false
    var isTrackingEnabled: Boolean = false
    var showOnboardingPreferences: Boolean = false
    var pendingContainer: UserPreferenceOptionsData.Container? = null
}
