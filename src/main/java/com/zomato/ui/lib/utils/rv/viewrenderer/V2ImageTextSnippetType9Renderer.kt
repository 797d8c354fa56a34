/*
 * Renders V2ImageTextSnippetDataType9 items in window-aware holders. Partial updates can replace
 * the view's data without a full bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextSnippetType9View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetType9Interaction

class V2ImageTextSnippetType9Renderer(
    val interaction: V2ImageTextSnippetType9Interaction? = null, viewType: Int = 1
) : ViewWidthHolderRenderer<V2ImageTextSnippetDataType9>(
    V2ImageTextSnippetDataType9::class.java, viewType
) {

    /**
     * The ImageTextSnippetType9View is wrapped in V2ImageTextType9Renderer, which is returned as
     * the WindowAwareDataViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): WindowAwareDataViewHolder<V2ImageTextSnippetDataType9> =
        V2ImageTextType9Renderer(ImageTextSnippetType9View(parent.context, interaction = interaction))

    override fun rebindView(item: V2ImageTextSnippetDataType9, holder: WindowAwareDataViewHolder<V2ImageTextSnippetDataType9>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Stops when the holder is null or its itemView is not an ImageTextSnippetType9View.
        val view = holder?.itemView as? ImageTextSnippetType9View ?: return
        // Payloads are applied in order with setData, so when several are
        // V2ImageTextSnippetDataType9 the last one wins; other payloads are skipped.
        for (payload in payloads) {
            when (payload) {
                is V2ImageTextSnippetDataType9 -> view.setData(payload)
                else -> {}
            }
        }
    }
}
