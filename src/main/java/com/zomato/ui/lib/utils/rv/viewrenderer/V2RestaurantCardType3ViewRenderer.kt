package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardView

/**
 * Renders V2RestaurantCardDataType2 rows as V2RestaurantCardView. The card reads its interaction
 * only while it is built, so it is passed to the constructor.
 */
class V2RestaurantCardType3ViewRenderer(
    private val interaction: V2RestaurantCardView.Interaction?
) : ViewWidthRenderer<V2RestaurantCardDataType2>(V2RestaurantCardDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2RestaurantCardDataType2> {
        val view = V2RestaurantCardView(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(view, view)
    }
}
