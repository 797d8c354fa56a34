package com.zomato.ui.lib.organisms.snippets.interactions

/**
 * Shared parent type of the snippet interactions (e.g. CarouselGalleryView.CarouselInteraction).
 */
interface SnippetInteraction : BaseInteraction
