/*
 * Fills the fragment's start translation from the top user container's height, but only while the
 * value is below 1. A missing view sets it to 1.
 */
package com.library.zomato.ordering.leaderboard

class LeaderBoardLayoutRunnable (private val fragment: LeaderBoardFragment): Runnable {
    override fun run() {
        (fragment).run {
            if (startTranslationY < 1f) {
                startTranslationY = binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.height?.toFloat() ?: 1f
            }
        }
    }
}
