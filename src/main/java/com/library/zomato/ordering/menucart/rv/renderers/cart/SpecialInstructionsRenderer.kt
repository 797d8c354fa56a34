/*
 * Binds the special-instructions row in one of two states, chosen by whether
 * item.specialIntruction is empty. With no instruction, the row uses defaultStateData, hides the
 * subtitle and maps the right icon to the primary action. With an instruction, it uses
 * addedStateData, shows the text as a subtitle and maps the right icon to the secondary action. If
 * a state's data is null, the title falls back to item.title and both icons are hidden. Padding
 * comes from layoutConfigData when present, otherwise from a size_60 loader margin.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder2
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setPaddingFromData

class SpecialInstructionsRenderer(private val specialCookingInstructionsClickListener: CartItemViewHolder2.CartItemListener) : ScalableViewRenderer<CartSpecialInstructionsData, CartItemViewHolder2>(CartSpecialInstructionsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartItemViewHolder2 {
        return CartItemViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.item_special_instruction, parent, false), specialCookingInstructionsClickListener)
    }

    override fun bindView(item: CartSpecialInstructionsData, viewHolder: CartItemViewHolder2?) {
        super.bindView(item, viewHolder)
        if (viewHolder == null) {
            return
        }

        // TextUtils.isEmpty is true for both null and "". A whitespace-only instruction such as "
        // " therefore takes the added-state branch.
        if (TextUtils.isEmpty(item.specialIntruction)) {
            if (item.defaultStateData != null) {
                CartItemViewHolder2.bindTitle(viewHolder.titleView, item.defaultStateData.title, 33, item.specialIntruction)
                CartItemViewHolder2.bindLeftIcon(viewHolder.leftIconView, item.defaultStateData.leftIcon)
                // The right icon goes through the same bindLeftIcon helper, fed with the state's
                // rightIcon.
                CartItemViewHolder2.bindLeftIcon(viewHolder.rightIconView, item.defaultStateData.rightIcon)
            } else {
                CartItemViewHolder2.bindTitle(viewHolder.titleView, null, 33, item.title)
                viewHolder.leftIconView.visibility = View.GONE
                viewHolder.rightIconView.visibility = View.GONE
            }
            // Visibility is set explicitly in both branches. A recycled holder may last have shown
            // the other state, and would otherwise keep that state's subtitle.
            viewHolder.subtitleView.visibility = View.GONE
            // setOnClickListener replaces any earlier listener. A holder that switches state
            // therefore fires only the action of its current state.
            viewHolder.rightIconView.setOnClickListener { viewHolder.listener.onPrimaryAction() }
        } else {
            if (item.addedStateData != null) {
                CartItemViewHolder2.bindTitle(viewHolder.titleView, item.addedStateData.title, 33, item.specialIntruction)
                CartItemViewHolder2.bindLeftIcon(viewHolder.leftIconView, item.addedStateData.leftIcon)
                CartItemViewHolder2.bindLeftIcon(viewHolder.rightIconView, item.addedStateData.rightIcon)
            } else {
                CartItemViewHolder2.bindTitle(viewHolder.titleView, null, 33, item.title)
                viewHolder.leftIconView.visibility = View.GONE
                viewHolder.rightIconView.visibility = View.GONE
            }
            // Only this branch writes the instruction text into the subtitle, and it does so
            // before making the subtitle visible.
            viewHolder.subtitleView.setLinkText(item.specialIntruction)
            viewHolder.subtitleView.visibility = View.VISIBLE
            viewHolder.rightIconView.setOnClickListener { viewHolder.listener.onSecondaryAction() }
        }

        val layoutConfigData = item.layoutConfigData
        // A non-null config sets the row's padding from that data. Without one, the margin comes
        // from LoaderUtils using the size_60 dimension as a pixel offset.
        if (layoutConfigData != null) {
            setPaddingFromData(viewHolder.itemView, layoutConfigData)
        } else {
            LoaderUtils.setLoaderMargin(viewHolder.itemView.context.resources.getDimensionPixelOffset(R.dimen.size_60), viewHolder.itemView)
        }
    }
}
