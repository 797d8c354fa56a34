/*
 * Supplies the recycler view holder for V3ImageTextSnippetDataType35 items, built around a
 * V3ImageTextSnippetType35View that receives the renderer's interaction. On a rebind, it first
 * runs the default handling and then scans the payloads. For each ToggleButtonPayload, it replays
 * the toggle animation on the view's top-right Lottie, using the data last bound to that view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetType35View.V3ImageTextSnippetType35Interaction

class V3ImageTextSnippetType35Renderer(
    private val interaction: V3ImageTextSnippetType35Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType35>(
    V3ImageTextSnippetDataType35::class.java,
    viewType
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType35> {
        val view = V3ImageTextSnippetType35View(
            ctx = parent.context,
            interaction = interaction
        )
        // The view goes in twice: once as the item view and once as the DataSetter, which it also
        // implements.
        return BaseDataViewHolder(view, view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType35,
        holder: BaseDataViewHolder<V3ImageTextSnippetDataType35>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        payloads.forEach { payload ->
            if (payload is ToggleButtonPayload) {
                // The safe cast yields null when the holder is null or holds another view type,
                // and then this payload is skipped.
                val view = holder?.itemView as? V3ImageTextSnippetType35View
                if (view != null) {
                    // currentData is set by setData, so nothing animates on a view that has not
                    // been bound yet.
                    view.currentData?.let {
                        SnippetToggleHelper.applyAnimationState(it, view.topRightLottie, payload.selected)
                    }
                }
            }
        }
    }
}
