/*
 * Renders MenuItemCardType5Data cards whose width is shared by spanCount cards. createViewHolder
 * inflates the card, sizes it once, and gives each holder its own MenuItemHolder and the shared
 * interaction callbacks. bindView performs the full bind through bindMenuItem. rebindView handles
 * partial updates by routing each payload by type: MenuItemPayload updates quantity,
 * MenuItemMaxQuantityAllowedPayload updates the max quantity, and StepperPayload resets the
 * stepper. Other payload types are ignored.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemCardType5Data
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCardType5ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsWithDefaults

/**
 * spanCount is read only when holders are created, so every holder of this renderer has the same
 * size.
 */
internal class MenuItemCardType5Renderer(
    private val interaction: MenuItemImageViewHolder2.CarouselItemCallbacks,
    private val spanCount: Int = 2
) : ScalableViewRenderer<MenuItemCardType5Data, MenuItemCardType5ViewHolder>(MenuItemCardType5Data::class.java) {

    companion object {}

    override fun createViewHolder(parent: ViewGroup): MenuItemCardType5ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_menu_item_card_type_5, parent, false)
        // Size is fixed when the holder is created, from spanCount (default 2) and a 1.5 image
        // aspect ratio. It is not recomputed on bind.
        // The width is the screen shared by spanCount cards (view type 0: not full width).
        view.setSizeAndMarginsWithDefaults(
            visibleCards = spanCount.toFloat(),
            itemWidth = 0
        )
        // A new MenuItemHolder is created for each view holder, so holders never share one.
        val menuItemIntractionHandler = MenuItemHolder()

        return MenuItemCardType5ViewHolder(
            view,
            menuItemIntractionHandler,
            interaction
        )
    }

    override fun rebindView(
        data: MenuItemCardType5Data,
        holder: MenuItemCardType5ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Payloads are handled in list order. Two payloads of the same type are both applied, and
        // the later one is applied last.
        for (payload in payloads) {
            when (payload) {
                is MenuItemPayload -> {
                    holder?.updateQuantity(payload)
                }
                is MenuItemMaxQuantityAllowedPayload -> {
                    holder?.updateMaxQuantity(payload)
                }
                is StepperPayload -> {
                    holder?.setupStepper()
                }
            }
        }
    }

    override fun bindView(data: MenuItemCardType5Data, holder: MenuItemCardType5ViewHolder?) {
        // The base renderer binds first, then the card binds the whole item.
        super.bindView(data, holder)
        holder?.bindMenuItem(data)
    }
}
