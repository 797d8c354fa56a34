package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.getItemAt

/**
 * Click listener of a single horizontal button.
 * Reports the button's index and its [com.zomato.ui.lib.data.button.ToggleButtonData]
 * to the holder's listener.
 */
class HorizontalButtonClickListener(
    val parentHolder: HorizontalButtonsViewHolder,
    val position: Int): DebouncedClickListener() {

    /**
     * The position is the child index from the holder. The matching entry of horizontalButtons is
     * passed along, and the data argument is null when horizontalButtons is null.
     */
    override fun onDebouncedClick(v: View) {
        parentHolder.viewModel?.buttonsData?.let { snippet ->
            parentHolder.listener?.onHorizontalButtonClicked(
                snippet,
                position,
                snippet.horizontalButtons?.let { getItemAt(position, it) }
            )
        }
    }
}
