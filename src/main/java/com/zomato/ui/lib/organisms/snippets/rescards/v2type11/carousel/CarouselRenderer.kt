/*
 * Renders ZV2ResCardCarouselData11 items as V2ResCardCarouselView cards. createViewHolder either
 * takes a prebuilt card from the shared V2ResCardCarouselType11Cacher list, advancing its
 * nextIndex cursor, or builds and inflates a new card, and wraps the result in CarouselViewHolder.
 * rebindView applies partial-update payloads to the card that is already bound, without rebinding
 * its data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper

/**
 * Only a reuseEnabled of exactly true turns on cache reuse; null and false both build a new view
 * every time.
 */
class CarouselRenderer(
    val interaction: V2ResCardCarouselView.CarouselInteraction,
    val reuseEnabled: Boolean? = false
) : ViewWidthRenderer<ZV2ResCardCarouselData11>(ZV2ResCardCarouselData11::class.java) {

    /**
     * With reuse on, takes the next prebuilt view from V2ResCardCarouselType11Cacher; when reuse is off
     * or no cached view is left, builds a new one.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ResCardCarouselData11> {
        var view : V2ResCardCarouselView? = null
        if (reuseEnabled == true) {
            try {
                // The bounds check keeps the cursor inside the cache, so once every cached card is
                // handed out, each later call falls through to a new view.
                if (V2ResCardCarouselType11Cacher.nextIndex < V2ResCardCarouselType11Cacher.cachedViews.size) {
                    view = getItemAt(
                        V2ResCardCarouselType11Cacher.nextIndex,
                        V2ResCardCarouselType11Cacher.cachedViews
                    )

                    // The cursor advances only when a card was actually taken, so a null slot is
                    // read again by the next call instead of being skipped.
                    if (view != null) {
                        V2ResCardCarouselType11Cacher.nextIndex += 1
                    }
                }
            } catch (ae: ArrayIndexOutOfBoundsException) {
                // An out-of-range read is logged and swallowed, which leaves view null so that a
                // new card is built below.
                com.zomato.crystal.data.ResourceHelper.logger?.logException(ae)
            }
            // A reused card gets this renderer's interaction, so its callbacks reach the current
            // owner.
            view?.interaction = interaction
        }

        return CarouselViewHolder( view ?: V2ResCardCarouselView(parent.context, interaction = interaction).apply {
            // Minimum height is 60% of the screen width.
            minimumHeight = (getScreenWidth() * 0.6).toInt()

            this.inflate()
        })
    }

    override fun rebindView(item: ZV2ResCardCarouselData11, viewHolder: BaseDataViewHolder<ZV2ResCardCarouselData11>?, payloads: MutableList<Any>) {
        super.rebindView(item, viewHolder, payloads)
        (viewHolder?.itemView as? V2ResCardCarouselView)?.run {
            payloads.forEach {
                when(it) {
                    is ToggleButtonPayload -> {
                        // The toggle animation is applied only when the card already holds data;
                        // with no currentData, this payload has no effect.
                        currentData?.let { data ->
                            SnippetToggleHelper.applyAnimationState(data, topRightLottie, it.selected)
                        }
                    }

                    is CompletelyVisiblePayload -> {
                        if (it.visible) {
                            updateAutoScroll(true)
                        } else {
                            updateAutoScroll(false)
                        }
                    }

                    is Lifecycle.State -> {
                        media?.onLifecycleStateChanged(it)
                    }

                    // add more types of payloads if required.
                }
            }
        }
    }

}
