package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.getColorResolved
import com.zomato.ui.atomiclib.utils.toPixels

/**
 * Adds a blank gap (SpacerData) to the list. The item's height (dp) wins; without it,
 * defaultHeightPx is used, and with neither the gap collapses.
 */
class SpacerViewRenderer(private val defaultHeightPx: Int? = null) :
    ScalableViewRenderer<SpacerData, BaseViewHolder>(SpacerData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_space, parent, false)
        )
    }

    override fun bindView(item: SpacerData, holder: BaseViewHolder?) {
        super.bindView(item, holder)
        val view = holder?.itemView ?: return
        view.layoutParams?.height = item.height?.toPixels() ?: defaultHeightPx ?: 0
        view.setBackgroundColor(getColorResolved(view.context, item.bgColor) ?: Color.TRANSPARENT)
    }
}
