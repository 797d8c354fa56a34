/*
 * Renders EditionSpaceData as a blank spacer row whose height is set from the data on each bind.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionSpaceData
import com.zomato.library.editiontsp.misc.viewholders.EditionPlaceholderViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class EditionSpaceRenderer : ScalableViewRenderer<EditionSpaceData, EditionPlaceholderViewHolder>(EditionSpaceData::class.java) {

    override fun bindView(
        data: EditionSpaceData,
        holder: EditionPlaceholderViewHolder?,
    ) {
        super.bindView(data, holder)

        holder?.run {
            itemView.context?.run {
                // heightPadding is read as a dimension resource id and converted to pixels; for
                // example, a 16dp resource gives 48px at density 3. The existing layout params are
                // changed in place and assigned back, so the view lays itself out again.
                itemView.layoutParams = this@run.let { context ->
                    itemView.layoutParams.apply {
                        height = context.resources.getDimensionPixelSize(data.heightPadding)
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): EditionPlaceholderViewHolder {
        return EditionPlaceholderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_space, parent, false),
        )
    }
}
