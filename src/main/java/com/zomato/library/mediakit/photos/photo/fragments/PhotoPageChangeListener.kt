/*
 * Reacts to page changes in the photo album pager. When a page is selected, it selects that page
 * again in the parent fragment's pager. It then sends a tracking event with the restaurant id, the
 * selected album's category and the first album's category. Scroll callbacks are ignored.
 */
package com.zomato.library.mediakit.photos.photo.fragments

import androidx.viewpager.widget.ViewPager
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData

class PhotoPageChangeListener(
    val parentFragment: PhotosParentFragment,
    val response: PhotoAlbumsData
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // Nothing to do here on page scroll state changed
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Nothing to do here on page scrolled changed
    }

    override fun onPageSelected(position: Int) {
        parentFragment.views?.viewPager?.setCurrentItem(position, true)

        val id = response.id.toString()

        // A null album list or a null lookup result falls back to an empty string, so the event is
        // still sent.
        val selectedCategoryId = response.photoAlbums?.let { getItemAt(position, it) }?.categoryId ?: ""
        val firstTabCategoryId = response.photoAlbums?.let { getItemAt(0, it) }?.categoryId ?: ""

        RestaurantTracker.sendEvent("ResPhotoTabLoaded",
                id,
                selectedCategoryId,
                firstTabCategoryId)
    }
}
