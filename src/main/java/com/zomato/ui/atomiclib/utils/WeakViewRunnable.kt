/*
 * When run, refreshes its target, or does nothing if the target has already been
 * garbage-collected.
 */
package com.zomato.ui.atomiclib.utils

import java.lang.ref.WeakReference

class WeakViewRunnable<T : Refreshable>(private val viewWeakRef: WeakReference<T>) : Runnable {
    override fun run() {
        viewWeakRef.get()?.refresh()
    }
}
