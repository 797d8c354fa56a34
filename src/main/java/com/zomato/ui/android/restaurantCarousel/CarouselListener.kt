/*
 * Callbacks a carousel sends its host: see-all, photo taps with a Bundle, page changes, and an
 * optional video handler.
 */
package com.zomato.ui.android.restaurantCarousel

import android.os.Bundle
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener

interface CarouselListener {
    fun onSeeAllPhotos()
    fun onPhotoClicked(bundle: Bundle)
    fun onCurrentItemChanged(index: Int)
    fun getCarouselVideoInteraction(): VideoInteractionListener?
}
