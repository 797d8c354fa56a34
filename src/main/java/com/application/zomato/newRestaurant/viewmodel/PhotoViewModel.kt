package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.databinding.ImageFrameBinding
import com.application.zomato.newRestaurant.models.PhotoItemData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoViewModel(val listener: PhotoClickListener?, binding: ImageFrameBinding) : RecyclerItemViewModel<PhotoItemData>() {
    var photoData: PhotoItemData? = null

    /**
     * A null item clears photoData; notifyChange rebinds the views.
     */
    override fun setItem(item: PhotoItemData?) {
        photoData = item
        notifyChange()
    }

    /**
     * Receives the photo details of the clicked photo.
     */
    interface PhotoClickListener {
        fun onPhotoClicked(photoDetails: ZPhotoDetails)
    }
}
