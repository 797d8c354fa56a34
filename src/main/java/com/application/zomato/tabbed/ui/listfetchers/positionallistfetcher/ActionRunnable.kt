/*
 * Wraps a callback as a Runnable whose run() calls it in the same way whatever the type value.
 */
package com.application.zomato.tabbed.ui.listfetchers.positionallistfetcher

class ActionRunnable(val type : Int, val callback : () -> Unit) : Runnable {

    override fun run() {
        when(type) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            else -> callback()
        }
    }
}
