package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.s
import java.lang.ref.WeakReference

/**
 * Owners are passed as weak references, which may already be cleared or hold null.
 */
interface AudioObserverRegistry {
    fun observeProgress(owner: WeakReference<s?>, listener: (Int) -> Unit)
    fun observeError(owner: WeakReference<s?>, listener: (String?) -> Unit)
}
