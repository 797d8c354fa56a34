/*
 * Holds the collage's photo list and two spacing sizes taken from dimension resources. It answers
 * URL lookups by position and turns image clicks into onPhotoClick calls on the listener it was
 * built with.
 */
package com.zomato.ui.android.snippets

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class ImageCollageViewModel(
        val listener: ImageCollageView.ImageCollageListener
) : ViewModel() {

    var images: List<ZPhotoDetails>? = null
    @JvmField var spacingMacro: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    var spacingMicro: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    fun getImageUrl(position: Int) : String? {
        // The elvis binds tighter than the comparison, so this reads as (size ?: 0) > position. A
        // null list counts as empty and yields null for every position.
        return if (images?.size ?: 0 > position) {
            images?.get(position)?.url
        } else {
            null
        }
    }

    fun onImageClick(position: Int) {
        // A null list sends null to onPhotoClick. Otherwise position must be inside the list,
        // because get is called without the size check that getImageUrl makes.
        listener.onPhotoClick(images?.get(position))
    }
}
