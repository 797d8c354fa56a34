package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12

/**
 * Renders ZV2ResCardData12 rows as ZV2ResCardType12; the interaction receives the card's button,
 * container, subtitle and nudge callbacks.
 */
class RestaurantCardType1ViewRenderer(
    private val interaction: ZV2ResCardType12.Interaction?
) : ViewWidthRenderer<ZV2ResCardData12>(ZV2ResCardData12::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ResCardData12> {
        val view = ZV2ResCardType12(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(view, view)
    }
}
