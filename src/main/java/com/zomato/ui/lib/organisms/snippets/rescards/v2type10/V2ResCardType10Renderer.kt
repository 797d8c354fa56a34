/*
 * Builds view holders for type 10 restaurant cards. Each holder wraps a new
 * ZV2RestaurantCardType10 built with the renderer's item renderers and given the interaction as it
 * stands at creation time.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import java.lang.ref.WeakReference

/**
 * Renders ZV2RestaurantCardType10Data. The card's inner list uses itemRenderers; the interaction
 * is held weakly and read when each view is created.
 */
@Suppress("UNCHECKED_CAST")
class V2ResCardType10Renderer(
    itemRenderers: List<*>?,
    private val interaction: WeakReference<BaseInteraction>? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ZV2RestaurantCardType10Data>(ZV2RestaurantCardType10Data::class.java, viewType) {

    /**
     * toMutableList makes a new list, so later changes to the caller's list don't reach the cards,
     * and a null itemRenderers stays null.
     */
    private val itemRenderers = itemRenderers?.toMutableList() as MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>?

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2RestaurantCardType10Data> {
        val view = ZV2RestaurantCardType10(parent.context, itemRenderers)
        // The weak reference may already be cleared, and then null is passed on as the
        // interaction.
        view.setInteraction(interaction?.get())
        // The same view serves as both the holder's item view and its data setter.
        return BaseDataViewHolder(view, view)
    }
}
