/*
 * Handles long presses for two targets chosen by kind. For 0, it marks a type-1 story fragment
 * touch-paused and pauses its running progress animator. For any other value, it passes a quick
 * pill's data to its interaction. The press is always consumed.
 */
package com.library.zomato.ordering.zStories

import android.view.View
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsItemView

class ZStoryLongPressListener(private val target: Any?, val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            0 -> {
                with(target as ZStoryFragmentType1) {
                    isTouchPaused = true
                    if (progressAnimator?.isRunning == true) progressAnimator?.pause()
                }
                return true
            }
            else -> {
                with(target as QuickPillsItemView) {
                    data?.let {
                        interaction.onPillLongClicked(it)
                    }
                }
                return true
            }
        }
    }
}
