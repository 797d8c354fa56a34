package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.databinding.ImageFrameBinding
import com.application.zomato.newRestaurant.models.PhotoItemData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoViewModel(val listener: PhotoClickListener?, binding: ImageFrameBinding) : RecyclerItemViewModel<PhotoItemData>() {
    @JvmField
    var photoData: PhotoItemData? = null

    /**
     * The photo binding's click target: it hands the clicked photo's details to listener (a photo
     * without details is not passed on).
     */
    @JvmField
    val clickListener: ClickListener? = listener?.let { photoListener ->
        ClickListener { details -> details?.let { photoListener.onPhotoClicked(it) } }
    }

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

    /**
     * What the photo binding calls on a tap, with the details of the bound photo (null when it has
     * none).
     */
    fun interface ClickListener {
        fun onPhotoClicked(photoDetails: ZPhotoDetails?)
    }
}
