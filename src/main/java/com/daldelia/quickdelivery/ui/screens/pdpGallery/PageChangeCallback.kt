/*
 * Keeps the thumbnail strip in step with the pager: on each page selection it scrolls the strip to
 * that index and moves the highlight.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(private val fragment: PdpGalleryFragment, private val thumbnailAdapter: ThumbnailAdapter) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.binding.recyclerView.smoothScrollToPosition(position)
        // Refresh the previously and the newly selected thumbnail
        thumbnailAdapter.notifyItemChanged(thumbnailAdapter.selectedPosition)
        // The first notify must read the old index before this overwrite; on the first call it is
        // -1.
        thumbnailAdapter.selectedPosition = position
        thumbnailAdapter.notifyItemChanged(position)
    }
}
