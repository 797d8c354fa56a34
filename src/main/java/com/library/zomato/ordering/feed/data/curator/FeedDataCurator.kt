/*
 * Declares how snippet responses become list rows and how a comment row is built. The factory
 * always returns FeedDataCuratorImpl, and the welcome-banner ID is the dismissal key
 * FeedCurationUtil checks.
 */
package com.library.zomato.ordering.feed.data.curator

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface FeedDataCurator {
    fun curateData(
        snippets: List<SnippetResponseData>?,
        isFirstOfFeed: Boolean = false,
        showSectionTime: Boolean = false
    ): List<UniversalRvData>

    fun curateCommentData(orderId: String, userName: String, commentText: String): UniversalRvData

    companion object {
        fun create(feedType: Int): FeedDataCurator = FeedDataCuratorImpl(feedType)
        const val FEED_WELCOME_BANNER_ID = "feed_welcome_banner"
    }
}
