/*
 * Holds the views of one action sheet button row, looked up once when the holder is created, along
 * with an optional listener for the row's action.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class SheetButtonViewHolder(
    val rootView: View,
    val listener: ActionListener? = null
) : RecyclerView.ViewHolder(rootView) {
    /**
     * Each lookup gives null when the inflated layout has no view with that id.
     */
    val titleView: ZTextView? = rootView.findViewById(com.application.zomato.R.id.title)
    val subtitleView: ZTextView? = rootView.findViewById(com.application.zomato.R.id.subtitle)
    val actionButton: ZIconFontTextView? = rootView.findViewById(com.application.zomato.R.id.action_button)

    interface ActionListener {
        fun onActionClicked(actionItemData: ActionItemData)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
