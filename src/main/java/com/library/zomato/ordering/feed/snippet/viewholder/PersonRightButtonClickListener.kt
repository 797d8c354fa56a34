/*
 * Debounced click handler for a person card's right button. It forwards the right button's click
 * action, which may be null, and the holder's toggle button to the holder's listener.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener

class PersonRightButtonClickListener(val holder: PersonCardViewHolder) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        holder.listener?.let {
            it.onFeedSnippetType3RightButtonClicked(
                holder.viewModel?.personData?.rightButton?.clickAction,
                holder.toggleButton
            )
        }
    }
}
