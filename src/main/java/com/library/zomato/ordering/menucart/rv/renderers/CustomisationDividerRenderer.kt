/*
 * Renders CustomisationDividerData with a row built in code, with no layout file. createViewHolder
 * makes a bare View, full width and dimen_point_five high, and bindView paints it. The colour is
 * resolved again on every bind, so a recycled view takes each new item's colour. When the item's
 * colour does not resolve, grey 200 is used.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.CustomisationDividerData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/** Draws a CustomisationDividerData as a thin full-width line (grey 200 when it has no colour). */
class CustomisationDividerRenderer :
    ScalableViewRenderer<CustomisationDividerData, CustomisationDividerRenderer.DividerViewHolder>(CustomisationDividerData::class.java) {

    /**
     * Keeps no fields, because binding only sets the background colour of itemView.
     */
    class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createViewHolder(parent: ViewGroup): DividerViewHolder {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            parent.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        )
        return DividerViewHolder(view)
    }

    override fun bindView(item: CustomisationDividerData, holder: DividerViewHolder?) {
        super.bindView(item, holder)
        holder?.itemView?.let {
            // The elvis uses grey whenever resolveColorData returns null.
            it.setBackgroundColor(
                it.context.resolveColorData(item.color) ?: ResourceHelper.getColor(R.color.sushi_grey_200)
            )
        }
    }
}
