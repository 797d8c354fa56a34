/*
 * A RecyclerView holder for a selectable row with a title, subtitle, tick, triangle and background
 * view, all looked up once in init. A row click is routed through a DispatchingClickListener that
 * is given this holder. The holder keeps its own selected flag, and SelectionListener reports a
 * position together with its selection state.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.daldelia.quickdelivery.ui.screens.cancelorder.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.snippets.ZTriangle

class SelectableItemViewHolder(
    itemView: View,
    val listener: SelectionListener?
) : RecyclerView.ViewHolder(itemView) {
    val title: ZTextView
    val subtitle: ZTextView
    val tick: ZIconFontTextView
    val triangle: ZTriangle
    val backgroundView: View

    /**
     * Held per holder, not per item, so it has to be reset on rebind, because holders are reused
     * across positions.
     */
    var selected: Boolean = false

    init {
        itemView.setOnClickListener(DispatchingClickListener(this, 21))
        title = itemView.findViewById(R.id.title)
        subtitle = itemView.findViewById(com.application.zomato.R.id.subtitle)
        tick = itemView.findViewById(com.application.zomato.R.id.tick)
        triangle = itemView.findViewById(com.application.zomato.R.id.triangle_view)
        backgroundView = itemView.findViewById(com.application.zomato.R.id.background_view)
    }

    /**
     * Receives the row position and the new selection state together.
     */
    interface SelectionListener {
        fun onItemSelected(position: Int, selected: Boolean)
    }
}
