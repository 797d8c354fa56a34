/*
 * Renders ImageTextSnippetDataType8 cards. On bind it first sets the image's dimension from
 * viewWidth, the visible-card count and the aspect ratio, then hands off to the base binding, and
 * may slide one of the first three cards in from the right once. Creation sizes each
 * ImageTextSnippetType8View from a per-screen dimen and viewWidth. A partial rebind with a
 * DefaultInstanceHolder payload refreshes only the overlay container.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8View
import com.zomato.ui.lib.utils.ViewStyleUtils

class ImageTextType8Renderer(
    private val interaction: ImageTextSnippetType8Interaction?,
    viewType: Int = 1,
) : ViewWidthRenderer<ImageTextSnippetDataType8>(
    ImageTextSnippetDataType8::class.java, viewType
) {

    override fun bindView(item: ImageTextSnippetDataType8, holder: BaseDataViewHolder<ImageTextSnippetDataType8>?) {
        val resources = holder?.itemView?.context
        // The visible-card count falls back from item.visibleCards to the dimen resource and then
        // to 2.5. The aspect ratio falls back from the image's own to 1.15. With no holder or
        // context, the dimension is cleared to null. It is set before super.bindView so the item
        // already carries it.
        item.imageData?.imageDimensionInterface = if ((holder != null) && (resources != null)) {
            ViewStyleUtils.computeImageDimension(
                resources, viewWidth,
                item.visibleCards
                    ?: holder.itemView.context?.let { getFloatResource(R.dimen.items_per_screen_image_text_type_8, it) }
                    ?: 2.5f,
                item.imageData?.aspectRatio ?: 1.15f
            )
        } else {
            null
        }
        super.bindView(item, holder)

        //animation to make img text cards in them shift right to left
        if (item.shouldAnimate == true && holder != null && holder.adapterPosition < 3) {
            holder.itemView.apply {
                translationX = context.resources.displayMetrics.widthPixels.toFloat()
                animate().translationX(0f).setInterpolator(DecelerateInterpolator(3f)).setDuration(1400).start()
            }
            item.shouldAnimate = false
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType8> {
        val view = ImageTextSnippetType8View(parent.context, interaction = interaction).apply {
            setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_8, viewWidth)
        }
        return DataViewHolder(view, view)
    }

    override fun rebindView(item: ImageTextSnippetDataType8, holder: BaseDataViewHolder<ImageTextSnippetDataType8>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Only DefaultInstanceHolder payloads act, and they pass the bound item, not the payload,
        // to updateOverlayContainer; other payloads are ignored.
        payloads.forEach {
            when (it) {
                is DefaultInstanceHolder -> (holder?.itemView as? ImageTextSnippetType8View)?.updateOverlayContainer(item)
            }
        }
    }
}
