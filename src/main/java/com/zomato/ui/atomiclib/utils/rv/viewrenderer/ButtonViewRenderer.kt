/*
 * Renders button items in a RecyclerView. createViewHolder inflates a generic button layout into a
 * ZButtonViewHolder that carries the optional click listener. bindView runs the base data binding
 * first, then adjusts the button's icons. When the item marks its icon as continuous, a background
 * color is chosen and passed with the text and icon codes to the holder's setPriceText, and the
 * button's start drawable is cleared. Otherwise the icon codes are applied as end and start text
 * drawables. getClickView names the zButton view as the click target.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.ui.atomiclib.utils.resolveColorData

class ButtonViewRenderer(val interaction: ActionItemClickListener? = null) :
    DataBindingViewRenderer<ZButtonItemRendererData, ZButtonViewHolder>(ZButtonItemRendererData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ZButtonViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_res_zbutton_generic, parent, false)
        return ZButtonViewHolder(
            itemView,
            interaction
        )
    }

    override fun bindView(item: ZButtonItemRendererData, holder: ZButtonViewHolder?) {
        super.bindView(item, holder)
        // A null holder or a missing button skips all icon handling.
        if (holder != null) {
            holder.zButton?.button?.let { button ->
                if (item.zButtonItemData.isIconContinuous) {
                    val context = button.context
                    // The color falls back in order: the theme color first, then the resolved
                    // buttonColor if one is set, otherwise staticColor if one is set. For example,
                    // when buttonColor is null and staticColor is set, staticColor is used.
                    var backgroundColor = ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
                    if (item.zButtonItemData.buttonColor != null) {
                        // The non-null assertion throws if resolveColorData returns null for a
                        // non-null buttonColor.
                        backgroundColor = button.context.resolveColorData(item.zButtonItemData.buttonColor)!!
                    } else if (item.zButtonItemData.staticColor != null) {
                        backgroundColor = item.zButtonItemData.staticColor!!
                    }
                    holder.setPriceText(backgroundColor,
                                         item.zButtonItemData.text?.text,
                                         item.zButtonItemData.suffixIcon?.code,
                                         item.zButtonItemData.prefixIcon?.code)
                    // The relative drawable array is ordered start, top, end, bottom, so this
                    // clears only the start slot and keeps indices 1 to 3 in place.
                    button.icon = null
                    val drawables = button.compoundDrawablesRelative
                    button.setCompoundDrawablesRelative(null, drawables[1], drawables[2], drawables[3])
                } else {
                    // The same button is passed for both view arguments, with the suffix code
                    // placed at the end and the prefix code at the start.
                    CompoundDrawableProvider.CompoundDrawableHelper.apply {
                        setEndText(
                            button,
                            button,
                            item.zButtonItemData.suffixIcon?.code
                        )
                        setStartText(
                            button,
                            button,
                            item.zButtonItemData.prefixIcon?.code
                        )

                    }
                }
            }
        }
    }

    /**
     * Returns null when the view is null or has no child with the zButton id.
     */
    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.zButton)
    }
}
