/*
 * Passes RecyclerView's "item animations finished" signal to its DeferredUpdateHelper, which then
 * posts its pending update.
 */
package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

class ScrollUpdateListener(
    private val owner: DeferredUpdateHelper
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    override fun onAnimationsFinished() {
        owner.scheduleUpdate()
    }
}
