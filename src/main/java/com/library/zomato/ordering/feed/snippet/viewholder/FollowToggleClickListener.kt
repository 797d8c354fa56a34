/*
 * Debounced click handler for the follow toggle. When the holder's view model holds right toggle
 * button data, it reports the person id and that data to the holder's listener.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener

class FollowToggleClickListener(val holder: FollowCardViewHolder): DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        holder.viewModel?.let { viewModel ->
            viewModel.personData?.rightToggleButton?.let { data ->
                holder.listener?.onFeedSnippetType1FollowClicked(
                    id = holder.viewModel?.personData?.getId(),
                    data = data
                )
            }
        }
    }
}
