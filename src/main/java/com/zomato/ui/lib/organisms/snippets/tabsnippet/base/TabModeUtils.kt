package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.android.material.tabs.TabLayout

/**
 * Null and SCROLLABLE both give MODE_SCROLLABLE; only FIXED gives MODE_FIXED.
 */
fun TabMode?.toFixedFlag(): Int =
    when (this) {
        TabMode.FIXED -> TabLayout.MODE_FIXED
        else -> TabLayout.MODE_SCROLLABLE
    }

/**
 * Static form of [toFixedFlag] for callers that name the holder.
 */
object TabModeUtils {
    @JvmStatic
    fun toFixedFlag(mode: TabMode?): Int = mode.toFixedFlag()
}
