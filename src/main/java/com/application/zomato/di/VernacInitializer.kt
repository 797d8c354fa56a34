/*
 * AppInitializer that exposes the given VernacStringsProvider. It reports itself initialized
 * exactly when ZomatoFeatures enables vernacular strings, checked again on every read.
 */
package com.application.zomato.di

import com.application.zomato.app.ZomatoFeatures
import com.zomato.ui.android.init.AppInitializer
import com.zomato.ui.android.vernac.contextwrapper.VernacStringsProvider

class VernacInitializer(val cw: VernacStringsProvider, val zomatoFeatures: ZomatoFeatures): AppInitializer {
    override val isInitialized: Boolean
        get() = zomatoFeatures.isVernacStringsEnabled

    override val contextWrapper: VernacStringsProvider
        get() = cw

}
