/*
 * Turns a click on one pager photo into a list-level click: it copies every page's photo details
 * into a new list and reports that list with the position fixed at construction.
 */
package com.application.zomato.newRestaurant.editorialReview.adapter

import com.zomato.ui.android.nitro.CaptionImageView
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoClickListener(
    val pagerAdapter: PhotoPagerAdapter,
    val position: Int
) : CaptionImageView.OnCaptionImageClickListener {

    override fun onPhotoClick(aroundPhotos: ZPhotoDetails?) {
        pagerAdapter.apply {
            val photoList = ArrayList<ZPhotoDetails>(photos!!.size)
            photos?.forEach { photoList.add(it.photoDetails) }
            captionClickListener?.onPhotoListClick(position, photoList)
        }
    }
}
