/*
 * Shows an EmptySnippetData item as a blank view inflated from layout_empty_space. The view is
 * sized from the item on each bind, after the base bind runs.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

class EmptySnippetViewRenderer : ScalableViewRenderer<EmptySnippetData, BaseViewHolder>(EmptySnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_empty_space,
                parent,
                false
            )
        )
    }

    override fun bindView(item: EmptySnippetData, holder: BaseViewHolder?) {
        super.bindView(item, holder)
        val holderX = holder
        holderX?.let {
            // height wins over heightInPx when both are set. A height of 8 goes through toPixels,
            // a null height with heightInPx 40 gives 40, and both null give 0. Nothing changes if
            // holder or the view's layoutParams is null.
            val height = item.height
            if (height != null) {
                val heightInPixels = height.toPixels()
                it.itemView.layoutParams?.height = heightInPixels
            } else {
                it.itemView.layoutParams?.height = item.heightInPx ?: 0
            }
        }
    }

}
