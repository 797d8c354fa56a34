/*
 * Suspending wrapper that delegates to the fragment's volumeIconVisibility call.
 */
package com.library.zomato.ordering.zStories

internal suspend fun showVolumeIcon(fragment: ZStoryFragmentType3) {
    fragment.volumeIconVisibility()
}
