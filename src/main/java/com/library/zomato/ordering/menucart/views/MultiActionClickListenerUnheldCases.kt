// Kinds 11, 24 and 28 of MultiActionClickListener: the chat image bubble tap, the ui-lib carousel
// gallery item tap and the delivery-instructions bottom button. Nothing in the source builds a
// MultiActionClickListener with these kinds, and their targets hold no such members, so these cases
// stay outside the build. MultiActionClickListener does not call this function; the cases' lines
// stand here as they stood in its when (in kind order).
package com.library.zomato.ordering.menucart.views

import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.DeliveryInstructionsV2View

internal fun MultiActionClickListener.onUnheldClick() {
        when (actionType) {
            11 -> {
                val bubbleView = this.target as ImageBubbleView
                val data3 = this.payload as ImageBubbleDataInterface
                val currentData = bubbleView.currentData
                // The current image is marked for download and re-rendered before the interaction
                // is notified. The interaction receives the captured data3, which may differ from
                // currentData.
                if (currentData != null) {
                    currentData.setShouldDownload(true)
                    bubbleView.setupImage(currentData)
                }
                bubbleView.interaction?.onImageBubbleClicked(data3)
            }
            24 -> {
                val galleryHolder = this.target as CarouselGalleryItemViewHolder
                val galleryItem = this.payload as CarouselGalleryRvDataItem
                galleryHolder.interaction?.onCarouselGalleryItemClicked(galleryItem)
            }
            28 -> {
                DeliveryInstructionsV2View.onBottomButtonClick(this.target as DeliveryInstructionsV2View, this.payload as ButtonData)
            }
        }
}
