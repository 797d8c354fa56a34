/*
 * Turns ZCarouselGalleryRvData rows into CarouselGalleryView items whose height is a fixed
 * fraction of the screen width, and applies targeted updates on partial rebinds without rebuilding
 * the carousel. createViewHolder calls the open createCarouselView hook, so a subclass may swap
 * the view but keeps the sizing. rebindView, which subclasses cannot override, handles three
 * payload kinds: a toggle action rebinds one pager child's button, a lifecycle state is forwarded
 * to the carousel, and a typed button event sets loading on a matching info rail. Other payload
 * types are ignored.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.button.ButtonEvent
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ToggleAction
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import java.lang.ref.WeakReference

open class CarouselGalleryViewRenderer(
    val interaction: CarouselGalleryView.CarouselInteraction? = null,
) : ViewWidthRenderer<ZCarouselGalleryRvData>(
    ZCarouselGalleryRvData::class.java,
) {
    companion object {
        /**
         * The screen width is divided by this to get the carousel's height, e.g. a 1080 px wide
         * screen gives 1080 / 1.75 = 617.14, truncated to 617 px.
         */
        private const val ITEM_TO_VIEW_PORT_RATIO = 1.75F
    }

    open fun createCarouselView(parent: ViewGroup): CarouselGalleryView {
        // The interaction is wrapped in a WeakReference before the view gets it; rebindView reads
        // it back through the view's interaction.get(), which yields null if it was null or has
        // been cleared.
        return CarouselGalleryView(parent.context, null, 0, WeakReference(interaction))
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZCarouselGalleryRvData> {
        val carouselView = createCarouselView(parent)
        // Although named width, this value becomes the layout height below; the carousel's width
        // is MATCH_PARENT.
        val width = parent.context.getScreenWidthPx() / ITEM_TO_VIEW_PORT_RATIO
        carouselView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            width.toInt(),
        )
        return BaseDataViewHolder<ZCarouselGalleryRvData>(carouselView, carouselView)
    }

    final override fun rebindView(
        item: ZCarouselGalleryRvData,
        holder: BaseDataViewHolder<ZCarouselGalleryRvData>?,
        payloads: MutableList<Any>,
    ) {
        // The base renderer's rebind runs before any payload is handled here.
        super.rebindView(item, holder, payloads)
        // A null holder or an itemView of another type leaves this null, so every payload branch
        // below does nothing.
        val carouselView: CarouselGalleryView? = holder?.itemView as? CarouselGalleryView

        payloads.forEach {
            when (it) {
                is ToggleAction -> {
                    val toggleButtonData = it.toggleData
                    val index = it.index
                    // A ToggleAction without toggleData is skipped.
                    toggleButtonData?.let {
                        // Access the child element here based on index
                        val pagerView = carouselView?.viewPager
                        if (pagerView != null) {
                            // The index picks a child by its position among the pager's current
                            // children; an index out of range or a child without a rightAction
                            // button means nothing is rebound.
                            val carouselButton =
                                pagerView.getChildAt(index)?.findViewById<ZButton>(R.id.rightAction)
                            if (carouselButton != null) {
                                // The toggle interaction comes from the carousel's weak reference;
                                // if it is gone or not a ToggleInteraction, null is passed to the
                                // helper.
                                SnippetToggleHelper.bindToggleButton(
                                    carouselButton,
                                    toggleButtonData,
                                    carouselView?.interaction?.get() as? ToggleInteraction,
                                )
                            }
                        }
                    }
                }
                is Lifecycle.State -> {
                    carouselView?.onLifecycleStateChanged(it)
                }
                is ButtonEvent.TypedEvent -> {
                    // The event label is used as the info rail id to look for; a null label or a
                    // missing carousel view skips the event.
                    it.label?.let { infoRailId ->
                        carouselView?.let { carousel ->
                            val isEnabled = it.enabled
                            val type = it.type
                            // Items are searched only when the first gallery item's type equals
                            // the event type, compared case-sensitively. Indices count only
                            // InfoRailType8Data entries, so for items [other, railA, railB] railB
                            // gets index 1 and is found by the tag carousal1; each rail whose id
                            // matches the label gets setButtonLoading with the event's enabled
                            // flag.
                            carousel.carouselData?.let { carouselData ->
                                carouselData.data?.takeIf { items ->
                                    getItemAt(0, items)?.type.equals(type, false)
                                }?.let { items ->
                                    items.map { galleryItem -> galleryItem.data }
                                        .filterIsInstance<InfoRailType8Data>()
                                        .filterIndexed { index, infoRail ->
                                            if (infoRail.id == infoRailId) {
                                                (carousel.viewPager?.findViewWithTag<View>("carousal$index") as? InfoRailType8View)
                                                    ?.setButtonLoading(isEnabled)
                                                true
                                            } else {
                                                false
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
