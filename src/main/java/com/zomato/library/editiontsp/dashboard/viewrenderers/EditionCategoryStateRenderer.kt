/*
 * Binds EditionCategoryStateModel items into recycler rows: createViewHolder inflates the category
 * row layout and gives the holder the optional interaction, and bindView runs the base
 * ScalableViewRenderer bind before handing the model to the holder.
 */
package com.zomato.library.editiontsp.dashboard.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.library.editiontsp.dashboard.models.EditionCategoryStateModel
import com.zomato.library.editiontsp.dashboard.viewholders.EditionCategoryViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class EditionCategoryStateRenderer(val interaction: EditionCategoryViewHolder.CategoryInteraction? = null) :
    ScalableViewRenderer<EditionCategoryStateModel, EditionCategoryViewHolder>(EditionCategoryStateModel::class.java) {

    override fun bindView(item: EditionCategoryStateModel, holder: EditionCategoryViewHolder?) {
        super.bindView(item, holder)
        // The holder is nullable here, so a null holder skips the model binding without error.
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): EditionCategoryViewHolder {
        return EditionCategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_dashboard_category, parent, false),
            interaction,
        )
    }
}
