/*
 * Supplies the promo carousel row. createViewHolder builds a PromoCarouselViewHolder view with the
 * optional communicator and passes it as both arguments of BaseDataViewHolder, and no bind
 * override exists here.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV4View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PromoCarouselRenderer(
    private val interaction: MenuPromoV4View.PromoCommunicator? = null
) : ViewWidthRenderer<PromoCarouselData>(PromoCarouselData::class.java, 1) {

    /**
     * A null interaction is passed through unchanged to the carousel view.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PromoCarouselData> {
        val carouselHolder = PromoCarouselViewHolder(parent.context, communicator = interaction)
        return BaseDataViewHolder(carouselHolder, carouselHolder)
    }

}
