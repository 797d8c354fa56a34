/*
 * Supplies the menu branding footer row. createViewHolder inflates item_menu_footer and passes the
 * click listener into MenuBrandingViewHolder, and bindView hands each MenuBrandingData to that
 * holder.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.deprecated.menuBranding.MenuBrandingViewHolder
import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class MenuBrandingRenderer(
    private val interaction: MenuBrandingViewHolder.OnMenuBrandingClickListener,
) : ScalableViewRenderer<MenuBrandingData, MenuBrandingViewHolder>(MenuBrandingData::class.java) {

    override fun createViewHolder(parent: ViewGroup): MenuBrandingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_footer, parent, false)
        return MenuBrandingViewHolder(itemView, interaction)
    }

    /**
     * With a null holder only the base bind runs. All mapping from data to views happens in the
     * holder's bind.
     */
    override fun bindView(data: MenuBrandingData, holder: MenuBrandingViewHolder?) {
        super.bindView(data, holder)
        holder?.bind(data)
    }

}
