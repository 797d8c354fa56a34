/*
 * Suspends for 200 ms, then hides the fragment's background image when one exists.
 */
package com.library.zomato.ordering.zStories

import android.view.View

import kotlinx.coroutines.delay

internal suspend fun hideBackgroundImageDelayed(fragment: ZStoryFragmentType3) {
    delay(200L)
    fragment.backgroundImage?.visibility = View.GONE
}
