package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.SwipeUpContainerData
import com.library.zomato.ordering.zStories.data.ZStoryType3Data
import com.library.zomato.ordering.zStories.db.ZStoriesEntity
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Host callbacks for a story page. Suspend members must be called from a coroutine.
 */
interface ZStoryInteractionListener {
    fun onStoryStarted()
    fun onStoryResumed()
    fun trackStoryEvent(trackingData: BaseTrackingData?, eventName: String)
    fun getActiveIndex(): Int?
    fun setActiveIndex(index: Int)
    fun setProgressVisible(value: Boolean)
    fun onStoryTapped()
    fun setLoading(value : Boolean)
    fun onSwipeUpProgress(swipeUpData: SwipeUpContainerData?, index: Int, translate: Float)
    fun getStoryId(): String?
    fun getParentStoryId(): String?
    suspend fun fetchStoryPage(storyNumber: Int, actionId: String)
    suspend fun saveStoryState(storyId: String?)
    suspend fun getStoryFromDb(storyId: String?): ZStoriesEntity?
    fun setMuted(value : Boolean)
    fun onDismiss()
    fun setAutoDismiss(value : Boolean)
    fun moveToNextStory()
    /** A story page moved to another story of its group. */
    fun onStoryChange()
    /** A story page ran past its last story (true) or back before its first (false). */
    fun onStoriesEnd(forward: Boolean)
    /** A story page stopped playing (a stalled video, a story without a valid duration). */
    fun onStoryPaused()
    /** The video of a type 3 story drew its first frame. */
    fun onVideoStarted(storyData: ZStoryType3Data?, sessionId: String?)
    /** Pauses (true) or resumes (false) the current story's progress. */
    fun setStoryPaused(paused: Boolean)
    /** Allows (true) or blocks (false) swiping between stories. */
    fun setSwipeEnabled(enabled: Boolean)
    /** The position of the story on screen; the same as getActiveIndex(). */
    fun getCurrentStoryPosition(): Int? = getActiveIndex()
}
