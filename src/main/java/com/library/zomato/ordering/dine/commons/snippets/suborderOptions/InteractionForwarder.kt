/*
 * Passes option taps from one options view to its renderer's interaction, swapping the NO_POSITION
 * sent by the view for the holder's absoluteAdapterPosition.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder

class InteractionForwarder(
    val renderer: DineButtonOptionsSingleSelectRenderer,
    val viewHolder: BaseDataViewHolder<DineButtonOptionsSingleSelectData>
) : DineButtonOptionsSingleSelectView.Interaction {
    override fun onOptionSelected(position: Int,index: Int, actionItemData: ActionItemData, data: DineButtonOptionsSingleSelectData?) {
        // Both the renderer's interaction and the holder position are read at tap time, so they
        // reflect the current values rather than those at creation.
        renderer.interaction?.onOptionSelected(viewHolder.absoluteAdapterPosition, index, actionItemData, data)
    }
}
