/*
 * Internal channel through which the story player reports playback and UI state to its host and
 * asks it to pause, resume or lock swiping; getActiveIndex may return null.
 */
package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.SwipeUpContainerData

internal interface ZStoryPlayerCallback {
    fun setLoading(value: Boolean)
    fun onSwipeUpProgress(swipeUpData: SwipeUpContainerData?, index: Int, translate: Float)
    fun setProgressVisible(value: Boolean)
    fun setActiveIndex(index: Int)
    fun getActiveIndex(): Int?
    fun onPiggybackDataChanged(data: ZStoryTypePiggybackData?)
    fun setMuted(value: Boolean)
    fun onStoryPageSelected(position: Int)
    fun onStoriesCleared()
    fun resumeStoryPlayback()
    fun setStoryPaused(paused: Boolean)
    fun setSwipeEnabled(enabled: Boolean)
}
