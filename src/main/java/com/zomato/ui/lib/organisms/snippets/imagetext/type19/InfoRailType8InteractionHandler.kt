package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View

/**
 * Button taps on a type 8 info rail page of the carousel are reported as a click on that page's
 * item; the listener reads the selected state's button and postback from the item's data.
 */
class InfoRailType8InteractionHandler(
    private val adapter: LoopPagerAdapter,
    private val item: CarouselGalleryItem
) : InfoRailType8View.InfoRailType8Interaction {
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, postbackParams: String?) {
        adapter.interaction?.onCarouselGalleryItemClicked(item)
    }
}
