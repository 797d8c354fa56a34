/*
 * Hides the fragment's background image 200 ms after being called, suspending the caller instead
 * of blocking it.
 */
package com.library.zomato.ordering.zStories

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun ZStoryFragmentType2.hideFirstFrameAfterDelay() {
    delay(200)
    backgroundImage?.visibility = View.GONE
}
