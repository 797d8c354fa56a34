package com.library.zomato.ordering.feed.model.action

import com.zomato.library.mediakit.ResultCallback

/**
 * Delegate of ReviewLikeCallback: receives the result of a comment action (delete) on a feed post.
 */
interface FeedLikeActionCallback : ResultCallback<Any?>
