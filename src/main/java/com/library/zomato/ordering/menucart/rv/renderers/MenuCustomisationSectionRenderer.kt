/*
 * Renders a customisation section row. createViewHolder inflates the section layout and gives the
 * interaction listener to CustomisationViewHolder. bindView copies the renderer's header colour
 * config and the item onto the holder and styles the title. rebindView redraws the section when it
 * gets expand/collapse payloads, without doing a full bind.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.data.HeaderColorConfig
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionDataExpandCollapsePayload
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class MenuCustomisationSectionRenderer(
    val headerColorConfig: HeaderColorConfig? = null,
    val viewHolderInteraction: CustomisationViewHolder.CustomisationActionListener? = null
) : ScalableViewRenderer<MenuCustomisationSectionData, CustomisationViewHolder>(
    MenuCustomisationSectionData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): CustomisationViewHolder {
        return CustomisationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_menu_customisation_section,
                parent,
                false
            ), viewHolderInteraction
        )
    }

    override fun bindView(
        item: MenuCustomisationSectionData,
        holder: CustomisationViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.apply {
            // The this@ qualifier is needed because, inside apply, the bare name refers to the
            // holder's own headerColorConfig, which is the one being assigned.
            headerColorConfig = this@MenuCustomisationSectionRenderer.headerColorConfig
            sectionData = item
            val defaultTitle = ZTextData.create(
                34,
                text = item.title,
                textColorId = R.color.sushi_grey_900
            )
            // The fallback title (type 34, grey 900 text built from item.title) is used only when
            // the item has no titleZTextData of its own.
            title.bindTextDataWithDefaults(item.titleZTextData ?: defaultTitle)
            (item.isCollapsed == false).run {
                bindSection()
            }
        }
    }

    override fun rebindView(
        item: MenuCustomisationSectionData,
        holder: CustomisationViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Each matching payload calls bindSection once, so two expand/collapse payloads in one
        // update redraw the section twice. Other payloads are left to the inherited rebindView.
        payloads.forEach { payload ->
            if (payload is MenuCustomisationSectionDataExpandCollapsePayload)
                holder?.bindSection()
        }
    }
}
