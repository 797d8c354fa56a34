/*
 * Binds a cart row made of markdown text with an optional icon on each side, inflating
 * item_add_more_button for every new holder and handing each holder the click listener given to
 * this renderer. Each bind stores the item on the holder, then fills the text and both icons from
 * that item.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CarIconTextSectionViewHolder
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class CartIconTextSectionRenderer(
    private val cartTextButtonClickListener: CarIconTextSectionViewHolder.CartTextButtonClickListener
) : ScalableViewRenderer<CarIconTextSectionData, CarIconTextSectionViewHolder>(CarIconTextSectionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CarIconTextSectionViewHolder =
            CarIconTextSectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_more_button, parent, false), cartTextButtonClickListener)

    override fun bindView(
        item: CarIconTextSectionData,
        viewHolder: CarIconTextSectionViewHolder?
    ) {
        super.bindView(item, viewHolder)
        // super.bindView runs before this check, so a null holder still reaches the base renderer,
        // but none of the row's views are touched.
        viewHolder ?: return
        viewHolder.sectionData = item
        // The item's text is wrapped in ZTextData along with the sushi_red_500 colour resource,
        // then applied with the markdown defaults.
        viewHolder.textView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(33, item.textData, null, null, null, null, null, 0, R.color.sushi_red_500))
        // Each icon is bound on its own from its own data, with View.GONE passed to setIconData
        // for that side.
        setIconData(viewHolder.leftIconView, ZIconData.create(item.iconData), View.GONE)
        setIconData(viewHolder.rightIconView, ZIconData.create(item.rightIconData), View.GONE)
    }
}
