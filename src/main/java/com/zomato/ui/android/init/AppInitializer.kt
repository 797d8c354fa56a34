/*
 * Declares an initialized flag and an optional VernacStringsProvider for implementers to supply.
 */
package com.zomato.ui.android.init

import com.zomato.ui.android.vernac.contextwrapper.VernacStringsProvider

interface AppInitializer {
    val isInitialized: Boolean
    val contextWrapper: VernacStringsProvider?
}
