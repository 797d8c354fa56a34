/*
 * Renders an action sheet button item into a recycled view. createViewHolder inflates the button
 * layout and gives every holder this renderer's single listener. bindView fills the title,
 * subtitle and icon, then attaches a click dispatcher for the item.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.LayoutInflater
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import android.view.ViewGroup

class SheetButtonRenderer(private val actionListener: SheetButtonViewHolder.ActionListener? = null) : ScalableViewRenderer<ActionSheetButtonData, SheetButtonViewHolder>(
    ActionSheetButtonData::class.java) {

    override fun bindView(item: ActionSheetButtonData, holder: SheetButtonViewHolder?) {
        // Base binding runs first. With a null holder, nothing below is bound.
        super.bindView(item, holder)

        holder?.apply {
            titleView.bindTextDataWithDefaults(
                ZTextData.create(24, item.title, textColorAttr = android.R.attr.textColorPrimary)
            )
            subtitleView.bindTextDataWithDefaults(
                ZTextData.create(21, item.subtitle, textColorAttr = android.R.attr.textColorSecondary)
            )
            actionButton?.setIconDataWithFallback(item.icon)
            // A new dispatcher on each bind keeps the click tied to the item now shown in the
            // recycled view.
            rootView.setOnClickListener(ClickActionDispatcher(item, 28, this))
        }
    }

    override fun createViewHolder(parent: ViewGroup): SheetButtonViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        return SheetButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.actionsbottomsheet_button_snippet, parent, false), actionListener)
    }
}
