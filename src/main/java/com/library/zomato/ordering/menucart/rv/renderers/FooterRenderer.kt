package com.library.zomato.ordering.menucart.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The closing blank row of a customisation list: a full-width view of the item's height (the base
 * spacing when none is set), filled with the item's background colour.
 */
class FooterRenderer : ScalableViewRenderer<FooterData, RecyclerView.ViewHolder>(FooterData::class.java) {

    override fun bindView(item: FooterData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        val view = holder?.itemView ?: return
        view.layoutParams = view.layoutParams.apply {
            height = item.height ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
        view.context.resolveColorData(item.bgColor)?.let { view.setBackgroundColor(it) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        )
        return object : RecyclerView.ViewHolder(view) {}
    }
}
