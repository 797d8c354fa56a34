/*
 * Observes values for the table review screen, with the constructor's kind deciding how each value
 * is read. Kind 0 treats the value as a call-server state and hands it to the view model. Any
 * other kind treats it as an index and snippet data pair that redraws one item of the action
 * strip.
 */
package com.library.zomato.ordering.dine.tableReview.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.StripClickListener
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

class TableReviewObserver(private val fragment: DineTableReviewFragment, private val kind: Int) :
    Observer<Any?> {

    override fun onChanged(pair: Any?) {

        when (kind) {
            0 -> {
                // The unchecked cast throws if a kind 0 observer receives anything other than
                // CallServerStates.
                val it = pair as CallServerStates
                fragment.viewModel?.onCallServerStateChanged(it)
            }

            else -> {
                pair as Pair<*, *>
                // Update the action strip item at the given index
                fragment.actionStrip?.let { actionStrip ->
                    val index = (pair.first as Number).toInt()
                    val data = pair.second as ZV2ImageTextSnippetDataType7
                    (actionStrip.itemContainer.getChildAt(index) as? ImageTextSnippetType7View)?.apply {
                        setData(data)
                        setOnClickListener(StripClickListener(actionStrip, index, data))
                    }
                }
            }
        }
    }
}
