/*
 * Adapts GoldCardRVData items into GoldCardViewHolder cards in a recycler list. createViewHolder
 * inflates a rounded or flat layout and gives each holder the shared action listener and the fixed
 * position. bindView passes the enabled flag and state data to the holder, then paints the card
 * background. rebindView only re-runs bindCard, and only for OrderGoldStateData payloads.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class GoldCardRenderer(
    private val listener: GoldPlanActionListener?,
    private val roundedCorners: Boolean = true,
    private val position: Int = 1
) : ScalableViewRenderer<GoldCardRVData, GoldCardViewHolder>(GoldCardRVData::class.java) {

    override fun bindView(
        item: GoldCardRVData,
        holder: GoldCardViewHolder?
    ) {
        super.bindView(item, holder)
        // Must come before bindCard, because bindCard reads enabled when it decides whether the
        // action button is enabled and clickable.
        holder?.enabled = item.enabled
        holder?.bindCard(item.data)
        holder?.let {
            // Runs after bindCard because it reads holder.goldStateData. The color falls back in
            // order: the card's bgColor, then the item's stateBgColorData, then transparent.
            ViewUtils.setCornerBackground(
                item.cornerRadius,
                it.itemView.context?.resolveColorData(it.goldStateData?.stateData?.cardData?.bgColor)
                    ?: it.itemView.context?.resolveColorData(item.stateBgColorData)
                    ?: ResourceHelper.getColor(R.color.color_transparent),
                it.itemView
            )
        }
    }

    override fun rebindView(
        item: GoldCardRVData,
        holder: GoldCardViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Each OrderGoldStateData payload rebinds from item.data, not from the payload itself.
        // Other payloads change nothing here, and neither the background nor the enabled flag is
        // refreshed.
        payloads.forEach { payload ->
            if (payload is OrderGoldStateData) {
                holder?.bindCard(item.data)
            }
        }
    }

    /**
     * The same position value goes to every holder this renderer creates, so it is not the item's
     * adapter position.
     */
    override fun createViewHolder(parent: ViewGroup): GoldCardViewHolder {
        return GoldCardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (roundedCorners) R.layout.layout_gold_card_rounded else R.layout.layout_gold_card_flat,
                parent,
                false
            ),
            listener,
            position
        )
    }
}
