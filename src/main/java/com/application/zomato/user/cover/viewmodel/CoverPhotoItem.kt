/*
 * Recycler item view model that holds one cover photo choice; binding a new item replaces it and
 * notifies observers.
 */
package com.application.zomato.user.cover.viewmodel

import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class CoverPhotoItem(val listener: SelectionListener?): RecyclerItemViewModel<Any?>() {
    var selectedImage: ImageSelectionData? = null
    override fun setItem(item: Any?) {
        // The cast accepts null but throws for any non-null item that is not ImageSelectionData.
        selectedImage = item as ImageSelectionData?
        notifyChange()
    }

    interface SelectionListener {
        fun onImageSelected(imageSelection: ImageSelectionData)
    }
}
