/*
 * Callbacks for dismissing, finishing, and pausing or resuming a story.
 */
package com.library.zomato.ordering.zStories

internal interface ZStoryDismissListener {
    fun onDismiss()
    fun onStoryFinished()
    fun onPausedChanged(paused: Boolean)
}
