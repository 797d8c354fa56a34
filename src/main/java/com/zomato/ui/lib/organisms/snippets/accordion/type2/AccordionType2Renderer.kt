/*
 * Turns each AccordionType2Data item into a list row through ScalableViewRenderer.
 * createViewHolder inflates the layout with data binding and gives every holder the same listener,
 * so click handling lives in the holder. bindView only maps data onto views: expand icon, image
 * and title constraints, texts, bottom button, then the rounded background and the padding and
 * margins from the layout config.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.databinding.ItemAccordionType2Binding
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data

class AccordionType2Renderer(val listener: AccordionType2Listener)
        : ScalableViewRenderer<AccordionType2Data, AccordionType2ViewHolder>(AccordionType2Data::class.java) {

    /**
     * The false flag inflates without attaching, because RecyclerView attaches item views itself.
     */
    override fun createViewHolder(parent: ViewGroup): AccordionType2ViewHolder {
        val binding = DataBindingUtil.inflate<ItemAccordionType2Binding>(
            LayoutInflater.from(parent.context),
            R.layout.item_accordion_type_2, parent, false)
        return AccordionType2ViewHolder(binding, listener)
    }

    /**
     * Holders are recycled, so every view property set here must be set on both sides of any
     * branch, or values from a previous item leak into this one.
     */
    override fun bindView(item: AccordionType2Data, holder: AccordionType2ViewHolder?) {
        super.bindView(item, holder)

        holder?.let {

            // The icon art follows isExpanded, but the icon is hidden entirely when the item is
            // not collapsible.
            it.binding.expandIcon.setImageResource(if (item.isExpanded) R.drawable.vd_expandcollapse_expanded_2 else R.drawable.vd_expandcollapse_collapsed_2)
            it.binding.expandIcon.visibility = if (item.isCollapsible) View.VISIBLE else View.GONE

            // Both branches rewrite the same six title constraints. For example, a holder that
            // last showed an image has endToEnd=PARENT_ID and topToBottom=image; if only
            // endToStart were set for an imageless item, those stale anchors would remain.
            item.image?.let { _ ->
                it.binding.image.loadImageAndToggleVisibility(item.image)

                // With an image, the title sits below it and stretches to the parent's end
                it.binding.tvTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    marginEnd = 0
                    topMargin = ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_macro)
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = it.binding.image.id
                }
            } ?: run {

                // The image must be hidden explicitly here, since loadImageAndToggleVisibility
                // runs only when an image exists.
                it.binding.image.visibility = View.GONE

                // Without an image, the title is pinned to the parent's top and ends at the expand icon
                it.binding.tvTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    endToStart = it.binding.expandIcon.id
                    marginEnd = ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base)
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                    topMargin = 0
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            it.binding.tvTitle.setMarkdownTextDataWithDefaults(
                item.title
            )
            it.binding.tvSubtitle.setMarkdownTextDataWithDefaults(
                item.subtitle
            )
            it.binding.bottomButton.setButtonData(item.bottomButton, R.dimen.dimen_0)
            // Missing radii fall back to 0F and an absent or unresolvable bgColor falls back to
            // sushi_white, so the background call gets concrete values on every bind.
            setTwoLevelCornerBackground(
                item.topRadius ?: 0F,
                item.bottomRadius ?: 0F,
                resolveColorData(it.itemView.context, item.bgColor)?.toInt() ?: ResourceHelper.getColor(R.color.sushi_white),
                it.itemView
            )
            it.itemView.setPaddingFromData(item.layoutConfigData)
            it.itemView.setMarginsFromData(item.layoutConfigData)
        }
    }
}
