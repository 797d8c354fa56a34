/*
 * Renders TagData items into an EventNameTagVH built from res_even_tag_item_layout. It runs the
 * base bind and then passes the item to the holder's tag view.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewholders.EventNameTagVH
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class TagViewRenderer: ScalableViewRenderer<TagData, EventNameTagVH>(TagData::class.java) {
    override fun createViewHolder(parent: ViewGroup): EventNameTagVH {
        return EventNameTagVH(
            LayoutInflater.from(parent.context).inflate(R.layout.res_even_tag_item_layout, parent, false)
        )
    }

    override fun bindView(item: TagData, holder: EventNameTagVH?) {
        super.bindView(item, holder)
        // eventNameTag is nullable, and when it is absent the item is skipped after the base bind.
        holder?.eventNameTag?.setTagData(item)
    }
}
