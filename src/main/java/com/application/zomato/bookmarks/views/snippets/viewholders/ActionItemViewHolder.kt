/*
 * Holds the title text and circular image views of an action item row, found once from the root
 * view. It also keeps an optional listener for clicked ActionItemData, but this class neither
 * binds data nor calls that listener.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemViewHolder(
    val root: View,
    val listener: ActionItemListener?
) : RecyclerView.ViewHolder(root) {

    val title: ZTextView = root.findViewById<ZTextView>(R.id.title)
    val image: ZCircularImageView = root.findViewById<ZCircularImageView>(R.id.image)

    interface ActionItemListener {
        fun onActionItemClicked(actionItemData: ActionItemData)
    }
}
