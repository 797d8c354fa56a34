package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

/**
 * Posted without data when a story group has been watched and its parent id added to
 * StoriesHelper.storyIds, so pages showing the story rail can mark it as seen.
 */
object StoriesWatchedEvent : EventType {
    override fun getKey(): String? = StoriesWatchedEvent::class.java.canonicalName
}
