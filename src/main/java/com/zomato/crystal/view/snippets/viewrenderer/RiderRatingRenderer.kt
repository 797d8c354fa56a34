/*
 * Supplies RecyclerView holders for RiderRatingSnippetData by building a RiderRatingView from the
 * parent's context, setting its interaction property after construction rather than through a
 * constructor argument, and passing that view as both arguments of BaseDataViewHolder.
 */
package com.zomato.crystal.view.snippets.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.view.snippets.viewholder.RatingInteraction
import com.zomato.crystal.view.snippets.viewholder.RiderRatingView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderRatingSnippetData

class RiderRatingRenderer(val _interaction: RatingInteraction) :
    ViewWidthRenderer<RiderRatingSnippetData>(RiderRatingSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<RiderRatingSnippetData> {
        val view = RiderRatingView(parent.context)
        view.interaction = _interaction
        return BaseDataViewHolder(view, view)
    }
}
