/*
 * Declares identity and tracking fields shared by feed post snippets. A snippet matches a post id
 * when either its post id or its review id equals it.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.zomato.ui.atomiclib.uitracking.TrackingData

interface BaseSnippetData2 {
     var postId: String?
     var reviewId: String?
     var resId : String?
     var experienceId : String?
     var feedPostTrackingDataList: List<TrackingData>?
    object PostIdentityMatcher {
        @JvmStatic
        fun arePostsSame(item: BaseSnippetData2, postId: String): Boolean {
            return (item.postId == postId || item.reviewId == postId)
        }
    }

}
