/*
 * Hides volume icons; the type-4 version throws if binding is null.
 */
package com.library.zomato.ordering.zStories

import android.view.View

internal fun hideVolumeIcon(fragment: ZStoryFragmentType3) {
    fragment.volumeIcon?.visibility = View.GONE
}

internal fun ZStoryFragmentType4.hideVolumeIcon() {
    binding!!.volumeIcon.visibility = View.GONE
}
