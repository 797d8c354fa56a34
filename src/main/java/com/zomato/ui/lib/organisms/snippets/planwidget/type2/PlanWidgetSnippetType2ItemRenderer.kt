/*
 * Binds plan option rows in a recycler list and keeps their selected look in step with one shared
 * selected id. A full bind reads that id from the callback, binds the subtitle and price, and
 * draws the selection state. A rebind with a selection payload redraws only rows whose state
 * flips, and leaves their text alone.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class PlanWidgetSnippetType2ItemRenderer(
    private val callback: PlanWidgetSnippetType2ViewHolder.PlanWidgetSnippetType2Callback? = null,
) : ScalableViewRenderer<PlanWidgetSnippetType2ItemData, PlanWidgetSnippetType2ViewHolder>(
    PlanWidgetSnippetType2ItemData::class.java
) {
    /**
     * Each holder gets this renderer's callback, so every row reports taps to the same object and
     * reads its colors and selected id from it.
     */
    override fun createViewHolder(parent: ViewGroup): PlanWidgetSnippetType2ViewHolder =
        PlanWidgetSnippetType2ViewHolder(
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_plan_widget_item, parent, false).apply {
                    // Replaces the inflated layout params so the row fills the list width and its
                    // height wraps its content.
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                },
            callback = callback
        )

    override fun bindView(
        item: PlanWidgetSnippetType2ItemData,
        holder: PlanWidgetSnippetType2ViewHolder?,
    ) {
        super.bindView(item, holder)

        holder?.let {
            // currentItem must be set before setSelectedState runs, because that method reads the
            // item's title, header and id.
            it.currentItem = item
            it.selectedId = it.callback?.selectedId

            it.subtitleView.bindTextData(
                ZTextData.create(
                    type = 13,
                    textData = item.subtitle1,
                    colorAttr = android.R.attr.textColorSecondary
                )
            )
            it.priceView.bindTextData(
                ZTextData.create(
                    type = 27,
                    textData = item.subtitle2,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )

            // A row counts as selected when its id equals the callback's selected id, and two null
            // ids also match.
            it.setSelectedState(it.currentItem?.id == it.selectedId)
        }
    }

    override fun rebindView(
        item: PlanWidgetSnippetType2ItemData,
        holder: PlanWidgetSnippetType2ViewHolder?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is PlanWidgetSnippetType2ItemSelectedPayload -> {
                    holder?.let {
                        val newSelectedId = payload.id
                        // Example: row id a drawn against old selected id b; payload a gives
                        // wasSelected false and isSelected true, so the row redraws; payload c
                        // leaves both false and the row is skipped.
                        val wasSelected = it.currentItem?.id == it.selectedId
                        val isSelected = newSelectedId == it.currentItem?.id

                        if (isSelected != wasSelected) {
                            it.selectedId = newSelectedId
                            it.setSelectedState(isSelected)
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}
