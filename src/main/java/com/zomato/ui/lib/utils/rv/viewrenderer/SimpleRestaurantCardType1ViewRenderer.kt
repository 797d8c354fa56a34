/*
 * Renders SimpleRestaurantCardType1 items as ResCardType1View cards that fill the row's width and
 * wrap their height. Each card receives the renderer's BaseInteraction when it is created. On a
 * partial rebind, any ResCardData2 payload updates only the card's right toggle through
 * SnippetToggleHelper, and the rest of the card stays as it was last bound.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2
import com.zomato.ui.lib.organisms.snippets.rescards.type1.ResCardType1View
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1

class SimpleRestaurantCardType1ViewRenderer(private val interaction: BaseInteraction) : ViewWidthRenderer<SimpleRestaurantCardType1>(SimpleRestaurantCardType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SimpleRestaurantCardType1> {
        val view = ResCardType1View(ctx = parent.context)
        view.setInteraction(interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(
            itemView = view,
            dataHelper = view
        )
    }

    override fun rebindView(item: SimpleRestaurantCardType1, holder: BaseDataViewHolder<SimpleRestaurantCardType1>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Every ResCardData2 payload is applied in order, so the last one decides the toggle
        // state; payloads of other types are ignored by this loop.
        for (payload in payloads) {
            if (payload is ResCardData2) {
                (holder?.itemView as? ResCardType1View)?.let {
                    // A payload without rightToggleButton still triggers an update, passing false
                    // and an empty toggle type instead of skipping the call.
                    SnippetToggleHelper.updateToggleState(it.helper.holder.rightAction,
                        payload.rightToggleButton?.isSelected ?: false,
                        payload.rightToggleButton?.toggleType ?: "")
                }
            }
        }
    }
}
