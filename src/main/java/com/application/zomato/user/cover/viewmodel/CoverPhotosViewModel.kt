/*
 * Loads cover photos from the store, shows them through a one-renderer adapter, and tracks which
 * photo the user picks. The constructor starts the fetch and posts a loading overlay with Done
 * disabled. When the store reports success with photos, imageStatus clears the overlay, marks the
 * first photo as set and appends every photo to the adapter. Taps arrive in onImageSelected, which
 * moves the set flag from the old photo to the tapped one, refreshes both rows and enables Done.
 */
package com.application.zomato.user.cover.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.user.cover.model.CoverPhotoStore
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.view.renderer.CoverPhotoRenderer
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class CoverPhotosViewModel(val repository: CoverPhotoStore, val callback: Callback?): ViewModel(), CoverPhotoItem.SelectionListener {
    val adapter by lazy { UniversalAdapter(listOf(CoverPhotoRenderer(this))) }
    /**
     * Starts as an empty placeholder with isSet 0 and changes only when a tap picks a photo that
     * was not already set.
     */
    var selectedImage: ImageSelectionData = ImageSelectionData("", "", 0)
        private set
    val isSubmitting = MutableLiveData<Boolean>()
    var overlayData = MutableLiveData<NitroOverlayData>()
    var isDoneEnabled = MutableLiveData<Boolean>()

    val imageStatus = AppCommunicator.mediateLiveData(repository.coverData) {
        it?.let {
            val items = it.data?.photos
            if (items != null && it.status == Resource.Status.SUCCESS) {
                overlayData.postValue(null)

                // The first photo always becomes the current cover, whatever isSet the store sent;
                // for example, three photos end up with isSet 1, 0, 0.
                items.forEachIndexed { index, item ->
                    item.isSet = if (index == 0) 1 else 0
                }

                val imageSelectionList = ArrayList<ImageSelectionData>().apply {
                    addAll(items.map { photo -> ImageSelectionData(photo.id, photo.url, photo.isSet) })
                }

                adapter.appendAll(imageSelectionList)
            }
        }

    }

    init {
        repository.fetchCoverPhoto()

        val overlayData = NitroOverlayData()

        overlayData.setSizeType(1)
        overlayData.setOverlayType(2)

        this.overlayData.postValue(overlayData)
        isDoneEnabled.postValue(false)
    }



    override fun onImageSelected(imageSelection: ImageSelectionData) {
        // Taps are ignored while the store's data is still loading.
        if (repository.coverData.value?.status == Resource.Status.LOADING) {
            return
        }

        else if (repository.coverData.value?.status != Resource.Status.LOADING) {

            imageSelection.let {
                if (it.isSet == 0) {
                    // Takes the first adapter row whose isSet is 1, which is the previous choice.
                    val oldSelectedImage = CommonExtensions.getOrNull(0, adapter.items.filterIndexed { _, item ->
                        (item as? ImageSelectionData)?.isSet == 1
                    }) as? ImageSelectionData

                    oldSelectedImage?.isSet = 0
                    it.isSet = 1

                    oldSelectedImage?.let {
                        val imageIndex = adapter.items.indexOf(it)
                        // A row is refreshed only when its index is inside the list, so a row that
                        // indexOf does not find (-1) is skipped.
                        if (imageIndex in (0 until adapter.items.size)) {
                            adapter.notifyItemChanged(imageIndex)

                        }
                    }

                    val selectedImageIndex = adapter.items.indexOf(it)

                    if (selectedImageIndex in (0 until adapter.items.size)) {
                        adapter.notifyItemChanged(selectedImageIndex)
                    }

                    this.selectedImage = imageSelection
                }

                // Done is enabled after any tap made outside loading, including a tap on the photo
                // that is already set.
                isDoneEnabled.postValue(true)
            }
        }
    }


    interface Callback {
        fun onFinished()
    }
}
