/*
 * Supplies RecyclerView holders for RatingTagData. Each holder wraps a new RatingTagView built
 * from the parent's context and given the renderer's RatingTagsSubmitter, and that one view is
 * passed as both arguments of BaseDataViewHolder; binding is left to the ViewWidthRenderer base.
 */
package com.zomato.crystal.view.snippets.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.view.snippets.viewholder.RatingTagView
import com.zomato.crystal.view.snippets.viewholder.RatingTagsSubmitter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData

class RatingTagRenderer(val interaction: RatingTagsSubmitter) :
    ViewWidthRenderer<RatingTagData>(RatingTagData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<RatingTagData> {
        val view = RatingTagView(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
