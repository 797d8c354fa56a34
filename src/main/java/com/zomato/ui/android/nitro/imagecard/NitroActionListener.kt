package com.zomato.ui.android.nitro.imagecard

import com.zomato.ui.android.nitro.CaptionImageView
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * Host of a photo list: a tap on a grid photo card and a tap on a carousel page (with the whole
 * carousel) arrive here.
 */
interface NitroActionListener : CaptionImageView.OnCaptionImageClickListener, CaptionImageView.PhotoListClickListener {
    fun onGridPhotoClicked(zPhotoDetails: ZPhotoDetails)

    fun onCarouselPhotoClicked(position: Int, carousel: ArrayList<ZPhotoDetails>)

    override fun onPhotoClick(aroundPhotos: ZPhotoDetails?) {
        aroundPhotos?.let { onGridPhotoClicked(it) }
    }

    override fun onPhotoListClick(position: Int, photos: ArrayList<ZPhotoDetails>) {
        onCarouselPhotoClicked(position, photos)
    }
}
