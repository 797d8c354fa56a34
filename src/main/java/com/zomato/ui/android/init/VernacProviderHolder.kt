package com.zomato.ui.android.init

import dagger.Lazy

/**
 * What the base activity reads from the application: the lazily built vernac strings initializer.
 */
interface VernacProviderHolder {
    val vernacProvider: Lazy<AppInitializer>
}
