/*
 * Shows one customization group as an accordion row. createViewHolder inflates the accordion
 * layout. Each bindView stores the bound data on the holder, rebuilds the child container with one
 * text view per item name, and sets the group title. It then applies the stored expanded state
 * through setExpanded. The group at groupIndex 0 is forced open on every bind, and that value is
 * written back into the data.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithAccordianData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationAccordionViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class MenuCustomizationGroupAccordianRenderer: ScalableViewRenderer<MenuCustomizationGroupTemplateWithAccordianData, MenuCustomizationAccordionViewHolder> {
    // spanCount is accepted but not used by this renderer
    constructor(spanCount: Int = 2) :super (MenuCustomizationGroupTemplateWithAccordianData::class.java)

    override fun createViewHolder(parent: ViewGroup): MenuCustomizationAccordionViewHolder {
        return MenuCustomizationAccordionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_customization_group_temp_accordian, parent, false))
    }


    override fun bindView(data: MenuCustomizationGroupTemplateWithAccordianData, holder: MenuCustomizationAccordionViewHolder?) {
       super.bindView(data, holder)

        holder?.let { holder ->
            holder.groupData = data
            // Recycled holders keep the children added by an earlier bind, so the container is
            // cleared first; without this a rebind would append a second copy of the item names.
            holder.childContainer?.removeAllViews()
            data.group.items.forEachIndexed { index, item ->
                val textView = ZTextView(holder.itemView.context).apply {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        // Only the last item gets a femto bottom margin, while every other item
                        // gets base. For example, with 3 items, indices 0 and 1 have base spacing
                        // below them and index 2 has femto, so there is no large gap under the
                        // list.
                        if (index != data.group.items.size - 1) {
                            setMargins(
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            )
                        } else {
                            setMargins(
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            )
                        }
                    }
                }

                // Each item name is shown at size 22 in grey 600; only the name field of the item
                // is used.
                textView.bindTextDataWithDefaults(
                    ZTextData.create(textSize = 22, color = R.color.sushi_grey_600, text = item.name),
                )

                holder.childContainer?.addView(textView)

            }

            // The group name is the title, with a black colour both in the TextData and as the
            // colour argument.
            holder.titleView.setTextData(ZTextData.create(
                textSize = 34, textData = TextData(data.group.name, ColorData("black", "100")),
                color = R.color.sushi_black))

            // The first group is set to expanded on every bind, even if the user collapsed it
            // before the view was rebound. The flag is stored in the data, so it stays true
            // afterwards.
            if(data.groupIndex == 0 ) {
                data.currentlyExpanded = true
                holder.setExpanded(data.currentlyExpanded , false)
            }
            else{
                // Every other group restores whatever currentlyExpanded already holds in its data.
                holder.setExpanded(data.currentlyExpanded, false)
            }
        }
    }
}
