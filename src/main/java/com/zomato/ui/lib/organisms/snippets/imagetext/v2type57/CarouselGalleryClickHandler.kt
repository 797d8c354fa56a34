/*
 * Handles carousel gallery interactions for a type-57 snippet through the shared
 * V2ImageTextType57Helper, which holds the root view, the carousel binding, the snippet data and
 * the interaction. An item click runs in four steps: it stops the carousel's auto-scroll, clears
 * the scrolling flags on the data, forwards the current page's click action to a
 * RestaurantInteraction, and then logs a click event for that page. A touch only clears the
 * scrolling flag, and the remaining callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction

class CarouselGalleryClickHandler(private val snippetHolder: V2ImageTextType57Helper) : CarouselGalleryView.CarouselInteraction {
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        // The stop is posted to the root view's queue, so the binding is read only when the block
        // runs; if the binding is null then, nothing happens.
        snippetHolder.rootView.post { snippetHolder.binding?.mediaCarousel?.stopAutoScroll() }
        // These flags are cleared on the data object, not on the view, so they stay with the data
        // for as long as it is kept.
        snippetHolder.snippetData?.carouselData?.shouldAutoScroll = false
        snippetHolder.snippetData?.enableScrolling = false
        val currentPageIndex = snippetHolder.getCurrentPageIndex()
        // currentPageData is null when the snippet data or its mediaCarousel is null; the click is
        // still forwarded, with a null primary action.
        val currentPageData = snippetHolder.snippetData?.mediaCarousel?.let { getItemAt(currentPageIndex, it) }
        (snippetHolder.interaction as? RestaurantInteraction)?.onRestaurantClick(
            snippetHolder.snippetData,
            currentPageData?.clickAction,
            snippetHolder.snippetData?.secondaryClickAction
        )
        // Fall back to the snippet's tracking data when the page has none of its own
        if (currentPageData?.trackingDataList == null) {
            // The assignment changes the page item itself, so later clicks on the same page find
            // its list already set.
            currentPageData?.trackingDataList = snippetHolder.snippetData?.trackingDataList
        }
        // A click event is logged only when both the logger and its tracking provider exist, and
        // the page data passed to it may be null.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { providerWithEvents ->
            providerWithEvents.trackClick(currentPageData)
        }
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: UniversalRvData?
    ) {}

    override fun onCarouselTouch() {
        // Unlike an item click, a touch leaves auto-scroll running and reports nothing to the
        // interaction.
        snippetHolder.snippetData?.enableScrolling = false
    }

    override fun onCarouselGalleryViewed(zCarouselGalleryRvData: ZCarouselGalleryRvData?) {}

    override fun toggleCarouselAutoScroll(shouldAutoscroll: ActionItemData?) {}

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, zCarouselGalleryRvData: ZCarouselGalleryRvData?) {}

    override fun updateCarousalGalleryCurrentItemId(id: String?, shouldAutoscroll: Boolean?) {}

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?,
        interaction: AtomicTrackingInteraction?
    ) {}

    fun onToggleInteracted(item: ToggleButtonData?, sourceId: String) {}
}
