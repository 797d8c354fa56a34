package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * Told when the video of a carousel page has stopped, so the carousel can pick its auto scroll
 * up again.
 */
interface CarouselGalleryCallback {
    fun onVideoStopped()
}
