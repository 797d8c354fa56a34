/*
 * Builds and partially refreshes a V2 image-text type 79 snippet in a list. createViewHolder
 * creates the snippet view, sizes it from a dimension resource and the renderer's viewWidth, and
 * wraps it in a BaseDataViewHolder. rebindView first runs the base rebind, then walks every
 * payload and applies only the matching change: count text and stepper, timer text with
 * background, timer start, selection background, or timer visibility. The count and the timer
 * state id are also written back into the snippet's data, so later reads of that data see the
 * updated values.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79

class ImageTextV2Type79ViewRenderer(
    val snippetListener: ZV2ImageTextSnippetType79.InteractionListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetType79Data>(V2ImageTextSnippetType79Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetType79Data> {
        val zV2ImageTextSnippetType79 = ZV2ImageTextSnippetType79(parent.context, interaction = snippetListener)
        zV2ImageTextSnippetType79.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_v2_type_79, this.viewWidth)
        // The same snippet view is passed as both constructor arguments.
        return BaseDataViewHolder(zV2ImageTextSnippetType79, zV2ImageTextSnippetType79)
    }

    override fun rebindView(item: V2ImageTextSnippetType79Data, holder: BaseDataViewHolder<V2ImageTextSnippetType79Data>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // If the item view is not a ZV2ImageTextSnippetType79, cardTag is null and every payload
        // branch below does nothing.
        val cardTag = holder?.itemView as? ZV2ImageTextSnippetType79
        // Payloads apply in list order, so a later payload of the same kind overrides an earlier
        // one.
        for (payload in payloads) {
            if (payload is TextWithCount) {
                val count = payload.text
                val stepperCount = payload.count
                // The title keeps the styling of the stored titleData but shows the payload's
                // text.
                cardTag?.rightTitle?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        type = 24,
                        textData = cardTag.data?.rightContainer?.titleData,
                        text = count,
                        gravity = 0
                    )
                )
                cardTag?.stepper?.count = stepperCount
                // Keeping the data's stepper count equal to the view's stops a later bind from the
                // data restoring the old count.
                cardTag?.data?.rightContainer?.stepper?.count = stepperCount
            } else if (payload is TextWithGradientData) {
                val text = payload.textData
                // Falls back to the snippet's own gradient when the payload carries none
                val bgData = payload.gradientColorData ?: cardTag?.data?.gradientColorData
                val timerStateId = payload.id
                cardTag?.textSwitcher?.setText(text?.text)
                // A null shouldUseDecoration counts as false, so a gradient is painted unless
                // decoration is explicitly true.
                if (bgData != null && cardTag?.data?.shouldUseDecoration != true) {
                    cardTag?.setGradientOrColorBackground(bgData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                } else {
                    // With no gradient available, or with decoration requested, the background is
                    // cleared.
                    cardTag?.background = null
                }
                cardTag?.data?.rightContainer?.timerData?.currentTimerStateId = timerStateId
            } else if(payload is ReservedViewRenderer) {
                cardTag?.startTimerIfNotFinished()
            } else if(payload is SelectSnippetPayload) {
                cardTag?.updateBackground(payload.isSelected)
            } else if(payload is EmptyViewRenderer) {
                cardTag?.updateTimerVisibility()
            }
        }
    }
}
