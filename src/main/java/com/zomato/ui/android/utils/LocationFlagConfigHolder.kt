/*
 * Supplies integer flag values lazily. The fragment configs are built from the base flags when
 * they are first read.
 */
package com.zomato.ui.android.utils

object LocationFlagConfigHolder {
    val locationDefaultIcon: Lazy<Int> = lazy { 4 }
    val locationUnderlineExtended: Lazy<Int> = lazy {
        2
    }
    val locationImageEnabled: Lazy<Int> = lazy {
        8
    }

    /**
     * Always equals locationImageEnabled, which is 8.
     */
    val tabsFragmentFlagsConfig: Lazy<Int> = lazy { locationImageEnabled.value }

    val fwFragmentFlagsConfig: Lazy<Int> = lazy {
        // Combines 2 and 4 with a bitwise OR to give 6.
        locationUnderlineExtended.value or locationDefaultIcon.value
    }
}
