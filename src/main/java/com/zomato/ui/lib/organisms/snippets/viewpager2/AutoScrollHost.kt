/*
 * Exposes the Handler and Runnable a host uses to schedule auto scrolling.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.os.Handler

interface AutoScrollHost {
    val scrollHandler: Handler
    val autoScrollRunnable: Runnable
}
