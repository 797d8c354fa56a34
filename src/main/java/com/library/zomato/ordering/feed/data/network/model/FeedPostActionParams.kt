/*
 * Empty open base that the post-id and user-id action parameter classes extend.
 */
package com.library.zomato.ordering.feed.data.network.model

open class FeedPostActionParams()
