/*
 * Renders MenuPromoV3Data by building a MenuPromoV3View in code, sized from
 * items_per_screen_menu_promo_rail_3, and wrapping it in a MenuPromoV3Renderer holder. bindView
 * then passes each data item to the holder's setData after the base bind.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

/**
 * listener may be null; it is handed to every view as its communicator.
 */
class MenuPromoV3Renderer2(
    val listener: MenuPromoV3View.PromoCommunicator? = null,
    spanCount: Int = 1
) : ViewWidthHolderRenderer<MenuPromoV3Data>(MenuPromoV3Data::class.java) {

    override fun bindView(data: MenuPromoV3Data, holder: WindowAwareDataViewHolder<MenuPromoV3Data>?) {
        super.bindView(data, holder)
        holder?.setData(data)
    }

    override fun createViewHolder(parent: ViewGroup): WindowAwareDataViewHolder<MenuPromoV3Data> {
        val view = MenuPromoV3View(parent.context, communicator = listener).apply {
            setSizeAndMarginsFromResource(R.dimen.items_per_screen_menu_promo_rail_3, viewType = 2)
        }
        return  MenuPromoV3Renderer(view)
    }
}
