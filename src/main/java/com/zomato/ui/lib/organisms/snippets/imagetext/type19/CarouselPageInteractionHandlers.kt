package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48View

/*
 * Taps on the snippet pages of the carousel. A tap on the page reports the page's item
 * (the listener picks the item's click action by its type); a button reports the button's action
 * with the page's data.
 */

class Type12InteractionHandler(
    private val adapter: LoopPagerAdapter,
    private val item: CarouselGalleryItem
) : Type12SnippetView.OnSnippetClickListener {
    override fun onSnippetClicked(snippet: ImageTextSnippetDataType12) {
        adapter.interaction?.onCarouselGalleryItemClicked(item)
    }
}

class Type16InteractionHandler(
    private val adapter: LoopPagerAdapter,
    private val item: CarouselGalleryItem
) : ImageTextSnippetView.ImageTextType16Interaction {
    override fun onImageTextType16Click(snippetData: ImageTextSnippetDataType16) {
        adapter.interaction?.onCarouselGalleryItemClicked(item)
    }
}

class Type32InteractionHandler(
    private val adapter: LoopPagerAdapter,
    private val item: CarouselGalleryItem
) : ImageTextSnippetInteraction {
    override fun onSnippetType32BottomButtonClicked(item: ImageTextSnippetDataType32?) {
        adapter.interaction?.onCarouselGalleryItemActionButtonClicked(item?.bottomButton?.clickAction, item)
    }

    override fun onSnippetType32Clicked(item: ImageTextSnippetDataType32?) {
        adapter.interaction?.onCarouselGalleryItemClicked(this.item)
    }

    override fun onSnippetType32BottomRightButtonClicked(item: ImageTextSnippetDataType32?) {
        adapter.interaction?.onCarouselGalleryItemActionButtonClicked(item?.bottomRightButton?.clickAction, item)
    }
}

class Type48InteractionHandler(
    private val adapter: LoopPagerAdapter,
    private val item: CarouselGalleryItem
) : ImageTextSnippetType48View.SnippetInteraction {
    override fun onSnippetType48Clicked(clickAction: ActionItemData?, snippetData: ImageTextSnippetDataType48?) {
        adapter.interaction?.onCarouselGalleryItemActionButtonClicked(clickAction, snippetData)
    }
}
