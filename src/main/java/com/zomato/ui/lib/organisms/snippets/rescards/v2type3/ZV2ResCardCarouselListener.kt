/*
 * Turns carousel gallery events into restaurant-card behaviour for the ZV2ResCardCarouselType3 it
 * wraps. A tap marks the card pressed and stops both automatic and manual scrolling on the current
 * carousel data. It then looks up the media item at the normalised index and hands that item's
 * click action, with the card's secondary action, to the restaurant interaction before sending a
 * click to tracking. A plain touch only stops scrolling, and the other callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

class ZV2ResCardCarouselListener(val carousel: ZV2ResCardCarouselType3) : CarouselGalleryView.CarouselInteraction {
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        // Posting defers the pressed state to the view's message queue instead of setting it
        // inside the click dispatch.
        carousel.post { carousel.isPressed = true }

        carousel.currentCarouselData?.carouselData?.apply {
            shouldAutoScroll = false
        }

        carousel.currentCarouselData?.enableScrolling = false

        // The carousel supplies the index already normalised, so it is used directly to look up
        // the media list.
        val currentIndex = carousel.getNormalisedCurrentIndex()

        val tempBaseData = carousel.currentCarouselData?.mediaCarousel?.let {
            getItemAt<MediaSnippetType1Data>(currentIndex, it)
        }

        // When there is no carousel data or no media list, actionData is null, but
        // onRestaurantClick is still called if the interaction is a RestaurantInteraction.
        val actionData = tempBaseData?.clickAction
         (carousel.restaurantInteraction as? RestaurantInteraction)?.onRestaurantClick(carousel.currentCarouselData,
            actionData, carousel.currentCarouselData?.secondaryClickAction)

        // The tracked item is tempBaseData even when it is null; a null logger or tracking
        // provider skips tracking.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(tempBaseData)
    }

    /**
     * Unlike a tap, a touch leaves shouldAutoScroll as it is.
     */
    override fun onCarouselTouch() {
        carousel.currentCarouselData?.enableScrolling = false
    }

    override fun onCarouselGalleryViewed(viewedItem: ZCarouselGalleryRvData?) {
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, checkForGalleryId: Boolean?) {
    }

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, carouselItem: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, carouselItem: ZCarouselGalleryRvData?, tracker: AtomicTrackingInteraction?) {
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, carouselGalleryItem: UniversalRvData?) {
    }

    /**
     * Not part of CarouselInteraction, and its body is empty.
     */
    fun onToggleInteracted(toggleButtonData: ToggleButtonData?, sourceId: String) {
    }
}
