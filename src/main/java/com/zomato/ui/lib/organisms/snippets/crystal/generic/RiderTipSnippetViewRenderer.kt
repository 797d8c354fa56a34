/*
 * Creates rider tip view holders for RecyclerView lists. Each holder gets a new
 * RiderTipSnippetView that forwards taps to this renderer's shared RiderTipInteraction. The view
 * fills both holder arguments, as item view and data setter.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData

class RiderTipSnippetViewRenderer(private val interaction: RiderTipInteraction) :
    ViewWidthRenderer<RiderTipSnippetData>(RiderTipSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<RiderTipSnippetData> {
        val view = RiderTipSnippetView(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
