/*
 * Binds DishRatingSnippetData into CrystalDishRatingVH holders, each inflated from
 * layout_crystal_dish_rating and given the renderer's interaction. bindView runs the base binding
 * first and then hands the item to the holder.
 */
package com.zomato.crystal.view.snippets.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.crystal.view.snippets.viewholder.CrystalDishRatingVH
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData

class DishRatingRenderer(
    val interaction: CrystalDishRatingVH.Interaction
) : ScalableViewRenderer<DishRatingSnippetData, CrystalDishRatingVH>(DishRatingSnippetData::class.java) {

    override fun bindView(item: DishRatingSnippetData, viewHolder: CrystalDishRatingVH?) {
        super.bindView(item, viewHolder)
        // With a null holder the safe call skips binding entirely.
        viewHolder?.bindData(item)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches item views itself and rejects a view
     * that already has a parent.
     */
    override fun createViewHolder(parent: ViewGroup): CrystalDishRatingVH =
        CrystalDishRatingVH(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_crystal_dish_rating, parent, false), interaction)
}
