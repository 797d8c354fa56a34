/*
 * Renders one customisation tab. createViewHolder inflates the tab layout with the communicator.
 * bindView stores the data on the holder, binds the title and end icon, and applies padding and
 * margins from layoutConfigData. It then draws a rounded, stroked background and colours and shows
 * or hides the triangle to match.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import com.zomato.ui.atomiclib.utils.setMarginsFromData

import com.zomato.ui.atomiclib.utils.setPaddingFromData

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationTabViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class MenuCustomisationTabRenderer(
    private val communicator: CustomisationTabViewHolder.CustomisationTabCommunicator,
    defaultSelectedColor: Int = 2
) : ScalableViewRenderer<MenuCustomisationTabRvData, CustomisationTabViewHolder>(
    MenuCustomisationTabRvData::class.java
) {
    override fun createViewHolder(parent: ViewGroup) = CustomisationTabViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_customisation_tab, parent, false),
        communicator
    )

    override fun bindView(data: MenuCustomisationTabRvData, holder: CustomisationTabViewHolder?) {
        super.bindView(data, holder)

        // A null holder leaves nothing bound beyond the base call.
        if (holder != null) {
            holder.tabData = data
            holder.title.bindTextDataWithDefaults(data.title)
            holder.endIcon.setIconDataSimple(data.endIcon)

            // If bgColor is missing or does not resolve, the fill is white.
            val bgColor =
                resolveColorData(holder.itemView.context, data.bgColor) ?: ResourceHelper.getColor(R.color.sushi_white)
            // With no border colour, the stroke takes the fill colour, so the border cannot be
            // told apart from the background.
            val strokeColor = resolveColorData(holder.itemView.context, data.borderColor) ?: bgColor
            // Padding and margins are set again on every bind, so values from an earlier tab do
            // not carry over to a reused view.
            setPaddingFromData(holder.itemView, data.layoutConfigData)
            setMarginsFromData(holder.itemView, data.layoutConfigData)
            holder.itemView.setRectBackgroundWithDefaults(
                bgColor,
                data.cornerRadius,
                strokeColor,
                data.strokeWidth
            )

            // The triangle takes the same colour as the tab fill, including the white fallback.
            holder.triangle.setColor(bgColor)
            holder.triangle.visibility = if (data.shouldShowTriangle) View.VISIBLE else View.GONE
        }
    }
}
