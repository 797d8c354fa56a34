/*
 * Moves the pager smoothly to the tapped thumbnail's index; PageChangeCallback then updates the
 * highlight.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

class ThumbnailClickHandler(private val fragment: PdpGalleryFragment) : ThumbnailAdapter.ThumbnailClickListener {
    override fun onItemClick(position: Int) {
        fragment.binding.viewPager.setCurrentItem(position)
    }
}
