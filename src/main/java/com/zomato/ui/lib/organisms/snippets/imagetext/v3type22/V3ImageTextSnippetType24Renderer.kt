/*
 * Creates V3ImageTextSnippetType24View holders for V3ImageTextSnippetDataType24 items and handles
 * payload rebinds. After the base rebind, toggle payloads aimed at the item's right toggle button
 * reapply the top-right Lottie's animation state through SnippetToggleHelper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper

class V3ImageTextSnippetType24Renderer
@JvmOverloads
constructor(
    private val interaction: V3ImageTextSnippetType24Listener? = null,
    itemType: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType24>(V3ImageTextSnippetDataType24::class.java, itemType) {
    
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType24> {
        // Every view shares the renderer's interaction and is laid out MATCH_PARENT in both
        // directions.
        val snippet = V3ImageTextSnippetType24View(parent.context, interaction = interaction).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
        }
        return BaseDataViewHolder(snippet, snippet)
    }

    override fun rebindView(
        data: V3ImageTextSnippetDataType24,
        holder: BaseDataViewHolder<V3ImageTextSnippetDataType24>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)

        // Returns early when the holder is null, its view is not this snippet type, or no data is
        // bound yet.
        val viewHolder = holder as? BaseDataViewHolder<*> ?: return
        val view = viewHolder.itemView as? V3ImageTextSnippetType24View ?: return
        val viewData = view.data ?: return

        // Check if the payload is for the toggle button animation
        for (payload in payloads) {
            // For example, a ToggleButtonPayload with an id equal to rightToggleButton.id and
            // selected = true leads to applyAnimationState(viewData, topRightLottie, true). Other
            // payload types and ids are ignored, and matching payloads are applied in list order.
            if (payload is ToggleButtonPayload && payload.id == view.data?.rightToggleButton?.id) {
                SnippetToggleHelper.applyAnimationState(
                    viewData,
                    view.topRightLottie,
                    payload.selected
                )
            }
        }
    }
}
