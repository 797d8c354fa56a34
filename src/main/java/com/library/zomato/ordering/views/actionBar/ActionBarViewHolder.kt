package com.library.zomato.ordering.views.actionBar

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/**
 * Holds the container the action items are added to, and the separator below it.
 */
class ActionBarViewHolder(view: View, val listener: ActionBarItemClickListener?) : RecyclerView.ViewHolder(view) {

    /** Told about every tapped action item, after a bookmark item has flipped its own state. */
    interface ActionBarItemClickListener {
        fun onActionItemClicked(data: ActionBarItemData)
    }

    val actionsContainer: LinearLayout = view.findViewById(R.id.actions_container)
    val separator: View = view.findViewById(R.id.separator)

    /** Margin, padding and corner radius of an item when the data gives none, in pixels. */
    val defaultSpacing: Int = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /** Text size of the icon font, in sp. */
    val iconSize: Int = 18
}
