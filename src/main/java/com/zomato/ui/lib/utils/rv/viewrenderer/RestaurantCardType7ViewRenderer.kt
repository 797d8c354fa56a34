package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardType7View

/**
 * Renders V2RestaurantCardDataType7 rows as V2RestaurantCardType7View; the interaction receives the
 * bottom item clicks.
 */
class RestaurantCardType7ViewRenderer(
    private val interaction: V2RestaurantCardType7View.Interaction?
) : ViewWidthRenderer<V2RestaurantCardDataType7>(V2RestaurantCardDataType7::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2RestaurantCardDataType7> {
        val view = V2RestaurantCardType7View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(view, view)
    }
}
