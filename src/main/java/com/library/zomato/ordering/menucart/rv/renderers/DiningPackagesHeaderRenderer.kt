/*
 * Renders the dining packages customisation header. createViewHolder inflates
 * brunches_customisation_header into a holder that gets no listener, and bindView passes the item
 * to setData.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.DiningPackagesHeaderCustomisationData
import com.library.zomato.ordering.menucart.rv.viewholders.DiningPackagesHeaderViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class DiningPackagesHeaderRenderer : ScalableViewRenderer<DiningPackagesHeaderCustomisationData, DiningPackagesHeaderViewHolder>(DiningPackagesHeaderCustomisationData::class.java) {

    /**
     * rebindView is not overridden here, so payload updates get no handling specific to this
     * class.
     */
    override fun bindView(item: DiningPackagesHeaderCustomisationData, holder: DiningPackagesHeaderViewHolder?) {
        super.bindView(item, holder)
        holder?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): DiningPackagesHeaderViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.brunches_customisation_header, parent, false)
        return DiningPackagesHeaderViewHolder(layout)
    }
}
