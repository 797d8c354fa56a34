/*
 * Draws a thin full-width separator as a plain View. It uses the item's color data when that
 * resolves to a color, and otherwise falls back to the default separator color.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData

// class file for the separator renderer
class SeparatorRenderer : ScalableViewRenderer<SeparatorRenderer.Data, SeparatorViewHolder>(SeparatorRenderer.Data::class.java) {

    override fun bindView(data: Data, holder: SeparatorViewHolder?) {
        super.bindView(data, holder)
        // Read again on every bind. It is used whenever resolveColorData returns null.
        val color = ResourceHelper.getColor(R.color.sushi_home_seperator_color)
        holder?.itemView?.let {
            it.setBackgroundColor(it.context.resolveColorData(data.colorData) ?: color)
        }
    }

    override fun createViewHolder(parent: ViewGroup): SeparatorViewHolder {
        return SeparatorViewHolder(
            View(parent.context).apply {
                // Width matches the parent. Height comes from the sushi_spacing_pico dimension.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
            }
        )
    }
    /**
     * The only field is an optional color, which defaults to null.
     */
    data class Data( val colorData: ColorData? = null ) : UniversalRvData
}
