/*
 * Adapts the snippet views shown as carousel pages to the carousel's listener, one handler per
 * page. Each handler holds the LoopPagerAdapter and the CarouselGalleryItem of its page. It reads
 * adapter.interaction again on every tap, so a listener set or replaced after the page was built
 * is still reached, and a null listener drops the tap. Page taps send the item captured at
 * construction and ignore the snippet data the view passes. Button taps send an action together
 * with snippet data instead. The type 37 handler also keeps its page's snippet data as a fallback
 * for when the view passes null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48View
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.utils.rv.viewrenderer.LibRvViewRendererInteraction

/*
 * Taps on the snippet pages of the carousel. A tap on the page reports the page's item
 * (the listener picks the item's click action by its type); a button reports the button's action
 * with the page's data.
 */

class Type12InteractionHandler(
    private val adapter: LoopPagerAdapter,
    private val item: CarouselGalleryItem
) : Type12SnippetView.OnSnippetClickListener {
    /**
     * The snippet argument is not used. The listener always gets the gallery item given to this
     * handler.
     */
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
    /**
     * Passes the data the view supplied, not the captured gallery item. A null argument sends a
     * null action and null data.
     */
    override fun onSnippetType32BottomButtonClicked(item: ImageTextSnippetDataType32?) {
        adapter.interaction?.onCarouselGalleryItemActionButtonClicked(item?.bottomButton?.clickAction, item)
    }

    /**
     * The parameter named item hides the property, so `this.item` is needed to send the captured
     * CarouselGalleryItem rather than the type 32 data.
     */
    override fun onSnippetType32Clicked(item: ImageTextSnippetDataType32?) {
        adapter.interaction?.onCarouselGalleryItemClicked(this.item)
    }

    /**
     * Same as the bottom button, but it takes the action from bottomRightButton.
     */
    override fun onSnippetType32BottomRightButtonClicked(item: ImageTextSnippetDataType32?) {
        adapter.interaction?.onCarouselGalleryItemActionButtonClicked(item?.bottomRightButton?.clickAction, item)
    }
}

class Type31InteractionHandler(
    private val adapter: LoopPagerAdapter,
    private val item: CarouselGalleryItem
) : LibRvViewRendererInteraction {
    /**
     * The type 31 data from the view is ignored. The captured item is reported as for the other
     * page taps.
     */
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        adapter.interaction?.onCarouselGalleryItemClicked(item)
    }
}

class Type48InteractionHandler(
    private val adapter: LoopPagerAdapter,
    private val item: CarouselGalleryItem
) : ImageTextSnippetType48View.SnippetInteraction {
    /**
     * The type 48 view chooses the click action, and it is forwarded unchanged along with its
     * snippet data.
     */
    override fun onSnippetType48Clicked(clickAction: ActionItemData?, snippetData: ImageTextSnippetDataType48?) {
        adapter.interaction?.onCarouselGalleryItemActionButtonClicked(clickAction, snippetData)
    }
}

/**
 * Page taps and buttons go to the carousel interaction like the other pages; the toggle and the
 * timer end are passed on when the carousel's host also handles type 37 snippets.
 */
class Type37InteractionHandler(
    private val snippetData: ImageTextSnippetDataType37,
    private val adapter: LoopPagerAdapter,
    private val item: CarouselGalleryItem
) : ImageTextSnippetType37View.Interaction {
    /**
     * Forwarded only when the carousel's listener also implements the type 37 interface. Otherwise
     * this handler never calls callback.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callback: (Boolean) -> Unit) {
        (adapter.interaction as? ImageTextSnippetType37View.Interaction)?.onSnippetType37ToggleButtonClicked(data, callback)
    }

    /**
     * The action from the view is dropped. Only the captured gallery item is reported.
     */
    override fun onSnippetType37Clicked(action: ActionItemData, data: ImageTextSnippetDataType37?) {
        adapter.interaction?.onCarouselGalleryItemClicked(item)
    }

    /**
     * When the view passes null data, the snippet data given at construction is sent with the
     * action.
     */
    override fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37?) {
        adapter.interaction?.onCarouselGalleryItemActionButtonClicked(action, data ?: snippetData)
    }

    /**
     * Null data from the view falls back to the constructor's snippetData. The action is that
     * data's bottomButton clickAction, or null when there is no bottom button.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        val pageData = data ?: snippetData
        adapter.interaction?.onCarouselGalleryItemActionButtonClicked(pageData.bottomButton?.clickAction, pageData)
    }

    /**
     * Uses the same cast rule as the toggle, so the timer end is lost unless the listener handles
     * type 37.
     */
    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?) {
        (adapter.interaction as? ImageTextSnippetType37View.Interaction)?.onSnippetType37TimerEnd(actionItemData)
    }
}
