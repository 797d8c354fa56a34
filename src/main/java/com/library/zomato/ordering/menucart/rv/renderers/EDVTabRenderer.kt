package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.library.zomato.ordering.menucart.rv.viewholders.EDVTabViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The EDV screen's tab row; tabCountDimen is the fixed or wrapping size the fragment picks from
 * the number of tabs.
 */
class EDVTabRenderer(
    private val interaction: EDVTabViewHolder.Interaction,
    @DimenRes private val tabCountDimen: Int
) : ScalableViewRenderer<EDVTabData, EDVTabViewHolder>(EDVTabData::class.java) {

    override fun createViewHolder(parent: ViewGroup) = EDVTabViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_edv_tab, parent, false),
        interaction,
        tabCountDimen
    )

    override fun bindView(data: EDVTabData, holder: EDVTabViewHolder?) {
        super.bindView(data, holder)
        holder?.bind(data)
    }
}
