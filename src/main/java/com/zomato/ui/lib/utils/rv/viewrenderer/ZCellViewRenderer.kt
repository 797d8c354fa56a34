/*
 * Renders ZCellData items with CellViewHolder by inflating the cell layout and sizing it only when
 * a viewWidth was given. Full binds pass the whole item to the holder, and partial rebinds pass
 * only a ZCellData payload.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.molecules.CellViewHolder

/**
 * viewWidth is this class's own nullable field and is not passed to ScalableViewRenderer; null
 * leaves the inflated layout at its own size.
 */
class ZCellViewRenderer(
    val interaction: CellViewHolder.CellInteraction,
    val viewWidth: Int? = null
) : ScalableViewRenderer<ZCellData, CellViewHolder>(ZCellData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CellViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_cell_snippet_type_1, parent, false)
        viewWidth?.let { viewWidth ->
            view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_cell_snippet, viewWidth)
        }
        return CellViewHolder(view, interaction)
    }

    override fun bindView(data: ZCellData, holder: CellViewHolder?) {
        // Base binding runs first, and with a null holder only super.bindView has any effect.
        super.bindView(data,holder)
        holder?.bind(data)
    }

    override fun rebindView(data: ZCellData, holder: CellViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(data, holder, payloads)
        // Only a ZCellData payload triggers a rebind
        holder?.bind(getItemAt(0, payloads) as? ZCellData ?: return)
    }
}
