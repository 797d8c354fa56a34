/*
 * Inflates the cutlery section layout into a CutlerySectionViewHolder that carries the optional
 * interaction listener. On each bind it runs the base renderer's binding and then passes the data
 * to setData. A null holder skips setData.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.CutlerySectionData
import com.library.zomato.ordering.menucart.rv.viewholders.CutlerySectionViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CutlerySectionRenderer(
    private val interaction: CutlerySectionViewHolder.CutlerySectionListener? = null
): ScalableViewRenderer<CutlerySectionData, CutlerySectionViewHolder>(
    CutlerySectionData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): CutlerySectionViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_cutlery_section, parent, false)
        return CutlerySectionViewHolder(v, interaction)
    }

    override fun bindView(data: CutlerySectionData, holder: CutlerySectionViewHolder?) {
        super.bindView(data, holder)
        holder?.setData(data)
    }
}
