package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.SwipeUpContainerData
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
}
