/*
 * Supplies a renderer that builds a ZDineCheckoutPayOptHeaderView for each
 * ZDineCheckoutPayOptHeaderData view holder. Every view it creates gets the interaction given to
 * the renderer, or null if none was given.
 */
package com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CheckoutCartPayOptHeaderRenderer(
    private val interaction: ZDineCheckoutPayOptHeaderView.ZDineCheckoutPayOptHeaderInteraction? = null
) : ViewWidthRenderer<ZDineCheckoutPayOptHeaderData>(ZDineCheckoutPayOptHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDineCheckoutPayOptHeaderData> {
        return BaseDataViewHolder(ZDineCheckoutPayOptHeaderView(parent.context, interaction = interaction))
    }
}
