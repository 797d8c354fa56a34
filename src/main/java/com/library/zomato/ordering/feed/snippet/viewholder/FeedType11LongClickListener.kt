/*
 * Reports a long press on a type 11 snippet to the host, but only when the captured data has a
 * commentId. The callback receives the holder's current data, and the press is left unconsumed
 * when there is no commentId.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.zomato.ui.atomiclib.data.action.ActionItemData

class FeedType11LongClickListener(
    private val data: FeedSnippetType11Data,
    private val owner: FeedSnippetType11ViewHolder,
    private val actionItem: ActionItemData
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean = data.commentId?.let {
        owner.callbacks?.onFeedType11LongPress(actionItem, owner.data)
        return@let true
    } ?: run {
        return@run false
    }
}
