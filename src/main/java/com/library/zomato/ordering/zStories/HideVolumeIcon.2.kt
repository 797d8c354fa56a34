package com.library.zomato.ordering.zStories

import android.view.View

/**
 * Throws if binding is null; GONE also frees the icon's layout space.
 */
internal fun ZStoryFragmentType4.hideVolumeIcon() {
    binding!!.volumeIcon.visibility = View.GONE
}
