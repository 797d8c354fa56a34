/*
 * Reacts to carousel events inside the type 8 restaurant card by acting on the owning view. A
 * gallery item click marks the card pressed and turns off both auto-scroll and scrolling in the
 * card's current data. It then sends a click tracking event with that data and passes the card's
 * click action to the card's interaction. A touch only turns scrolling off, and the other
 * callbacks do nothing. The renderer reads the enableScrolling flag cleared here before it changes
 * auto-scroll when the card's visibility changes.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

class V2RestaurantCardType8CarouselListener(private val view: V2RestaurantCardType8View):
    CarouselGalleryView.CarouselInteraction {
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        // Posted, so the pressed state is set on a later pass of the UI thread's message queue
        // rather than during this callback.
        view.post { view.isPressed = true }
        view.currentData?.carouselData?.shouldAutoScroll = false
        // Once this is false, the renderer's CompletelyVisiblePayload branch no longer stops or
        // restarts auto-scroll for this card.
        view.currentData?.enableScrolling = false
        ResourceHelper.logger?.trackingProvider?.trackClick(view.currentData)
        view.interaction?.onV2ResCardType8Clicked(view.currentData?.clickAction)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItem: ActionItemData?,
        item: UniversalRvData?
    ) {}

    override fun updateCarousalGalleryCurrentItemId(
        currentItemId: String?,
        interactive: Boolean?
    ) {}

    override fun onCarouselCloseIconClicked(
        closeAction: ActionItemData?,
        data: ZCarouselGalleryRvData?
    ) {}

    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {}

    override fun onCarouselBottomRightTagClicked(
        clickAction: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        interaction: AtomicTrackingInteraction?
    ) {}

    override fun toggleCarouselAutoScroll(toggleAction: ActionItemData?) {}

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {}

    /**
     * A touch alone is enough to stop later visibility payloads from restarting the gallery's
     * auto-scroll.
     */
    override fun onCarouselTouch() {
        view.currentData?.enableScrolling = false
    }
}
