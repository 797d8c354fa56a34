package com.library.zomato.ordering.feed.model.action

import com.zomato.library.mediakit.ResultCallback

/**
 * Delegate of ReviewFollowCallback: receives the result of posting a feed comment.
 */
interface FeedReviewActionCallback : ResultCallback<Any?>
