/*
 * Suspends for 100 ms and then shows the fragment's background image again; it throws if `binding`
 * is null by then.
 */
package com.library.zomato.ordering.zStories

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun ZStoryFragmentType4.clearCurrentVibeProgress() {
    delay(100)
    binding!!.bgImage.visibility = View.VISIBLE
}
