/*
 * Renders ZCollapsibleButtonRendererData items. Only view creation is customised: the collapsible
 * button layout is inflated and handed, with the optional click listener, to
 * CollapsibleButtonViewHolder, and binding is left to the DataBindingViewRenderer base.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.recyclerview.CollapsibleItemClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleButtonViewHolder

class CollapsibleButtonViewRenderer(
    val interactions: CollapsibleItemClickListener?=null
) :
    DataBindingViewRenderer<ZCollapsibleButtonRendererData, CollapsibleButtonViewHolder>(ZCollapsibleButtonRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CollapsibleButtonViewHolder =
        CollapsibleButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_collapsible_button, parent, false),
            interactions
        )

}
