package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

/** Card data with a media carousel and the page it shows. */
interface PagerCardData {
    val carouselData: ZCarouselGalleryRvData?
    val currentSelectedPage: Int?
}
