package com.library.zomato.ordering.feed.model.action

import com.zomato.commons.events.EventType

/**
 * Event type of a feed comment post: FeedActionManagerImpl posts "posting" (status 1),
 * PostCommentCallback posts the result (0 posted, 2 failed), and the feed view models listen.
 */
object FeedCommentEvent : EventType {
    override fun getKey(): String? = FeedCommentEvent::class.java.canonicalName
}
