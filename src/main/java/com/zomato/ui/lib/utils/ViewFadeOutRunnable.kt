/*
 * Runnable that fades the given text view to fully transparent over 300 ms.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.atom.ZTextView

class ViewFadeOutRunnable(private val view: ZTextView) : Runnable {
    override fun run() {
        view.animate().alpha(0.0f).setDuration(300)
    }
}
