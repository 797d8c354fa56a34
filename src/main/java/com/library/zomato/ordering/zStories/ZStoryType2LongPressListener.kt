/*
 * Handles long presses for two targets chosen by kind. For 0, it marks a type-2 story fragment
 * paused by touch and pauses its running animator. For any other value, it reports a title
 * long-press on an order history snippet. The press is always consumed.
 */
package com.library.zomato.ordering.zStories

import android.view.View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1

class ZStoryType2LongPressListener(private val target: Any?, val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            0 -> {
                with(target as ZStoryFragmentType2) {
                    isPausedByTouch = true
                    if (storyAnimator?.isRunning == true) storyAnimator?.pause()
                }
                return true
            }
            else -> {
                with(target as OrderHistorySnippetType1) {
                    interaction?.onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData)
                }
                return true
            }
        }
    }
}
