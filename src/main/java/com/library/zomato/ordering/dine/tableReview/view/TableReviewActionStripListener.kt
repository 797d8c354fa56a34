/*
 * Forwards taps on the action bar strip from ZActionStripView to the table review fragment's view
 * model, passing along the position, action item and strip data.
 */
package com.library.zomato.ordering.dine.tableReview.view

import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionStripView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

class TableReviewActionStripListener(private val fragment: DineTableReviewFragment
) : ZActionStripView.Interaction {
    override fun onItemClick(position: Int, actionItem: ActionItemData?,
                                   stripItemData: ZV2ImageTextSnippetDataType7?,
                                   actionData: ZActionBarStripData?) {
        // stripItemData is not passed on, and if the fragment has no view model yet the tap is
        // silently ignored.
        fragment.viewModel?.onActionBarStripClicked(position, actionItem, actionData)
    }
}
