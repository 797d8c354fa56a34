/*
 * Finds the first selected type-38 snippet in the fragment's adapter, saves its id as the selected
 * team on the view model and applies its click action. It is used as a function of a RecyclerView,
 * but the list passed in is not read.
 */
package com.application.zomato.zpl

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38

class ZPLRecyclerSelectionHandler(private val fragment: ZPLFragment) :
    (RecyclerView) -> Unit {
    override fun  invoke(it: RecyclerView) {
            val i =
        fragment.adapter?.items?.indexOfFirst {
        it is V2ImageTextSnippetDataType38 && it.isSelected == true
            } ?: return

            fragment.viewModel?.setSelectedTeamId((fragment.adapter?.getItem(i) as? V2ImageTextSnippetDataType38)?.id)

            val action =
        (fragment.adapter?.getItem(i) as? V2ImageTextSnippetDataType38)?.clickAction
            action?.let {
        // Only an update_action_button action relabels the button, using ButtonData text; other
        // types leave the label unchanged.
        if (action.actionType == "update_action_button") {
            fragment.actionButton?.text = (it.actionData as? ButtonData)?.text
        }

                // Content is shown whenever the fragment is ready and an action exists, whatever
                // its type; it is never hidden here.
                if (fragment.isReady) {
                    val contentView = fragment.contentView ?: return
                    contentView.visibility = View.VISIBLE
                }
                }
    }
}
