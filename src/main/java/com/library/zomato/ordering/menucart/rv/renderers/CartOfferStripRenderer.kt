/*
 * Renders the cart's offer-available strip as a list item. createViewHolder builds a
 * CartOfferAvailableStripView wired to the supplied listener, and bindView passes each
 * V2CartOfferAvailableStripData to the holder after the base renderer binds.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import com.library.zomato.ordering.data.V2CartOfferAvailableStripData
import com.library.zomato.ordering.menucart.rv.viewholders.CartOfferAvailableStripView
import com.library.zomato.ordering.menucart.rv.viewholders.OfferStripViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CartOfferStripRenderer(
    var interaction: OfferStripViewHolder.OfferStripListener) :
        ViewWidthRenderer<V2CartOfferAvailableStripData>(
            V2CartOfferAvailableStripData::class.java){

    override fun bindView(data: V2CartOfferAvailableStripData, holder: BaseDataViewHolder<V2CartOfferAvailableStripData>?) {
        super.bindView(data, holder)
        // The holder is nullable, so a null holder leaves the item unbound without error.
        holder?.setData(data)
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2CartOfferAvailableStripData> {
        val view = CartOfferAvailableStripView(parent.context, listener = interaction)

        // The same strip view fills both constructor arguments of BaseDataViewHolder.
        return BaseDataViewHolder(view, view)
    }

}
