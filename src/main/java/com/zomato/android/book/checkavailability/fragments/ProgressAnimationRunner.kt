/*
 * Runnable that starts the given progress animation on its bar, letting showBookingProgress post
 * the start with a delay.
 */
package com.zomato.android.book.checkavailability.fragments

import android.widget.ProgressBar
import com.zomato.ui.lib.utils.ProgressAnimation

class ProgressAnimationRunner constructor(private val progressBar: ProgressBar, private val animation: ProgressAnimation) : Runnable {
    override fun run() {
        progressBar!!.startAnimation(animation)
    }
}
