package com.zomato.library.editiontsp.reward

import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem

/**
 * Empty handler, so a carousel can be given this listener without reacting to taps.
 */
class RewardMultiCarouselClickListener : MultiCarouselView.ItemClickListener {

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        // Carousel item clicks are not handled on the rewards page.
    }
}
