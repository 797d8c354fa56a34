/*
 * Decides whether an adapter row should take a payload. The answer is true only for a
 * FeedbackMediaSnippetData row whose FeedbackMediaItem has the same postId as the
 * SelectedMediaPayload's item.
 */
package com.library.zomato.ordering.feedback

import com.library.zomato.ordering.feedback.data.FeedbackMediaItem
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class ShouldUpdateItemPredicate(private val receiver: FeedbackFragment) : (UniversalRvData, Any) -> Boolean {
    override fun invoke(item: UniversalRvData, payload: Any): Boolean {
        // Any other payload or row type, or extraData that isn't a FeedbackMediaItem, gives false,
        // as do differing postIds.
        return payload is SelectedMediaPayload
            && item is FeedbackMediaSnippetData
            && item.extraData is FeedbackMediaItem
            && payload.extraData is FeedbackMediaItem
            && (item.extraData as FeedbackMediaItem).postId == (payload.extraData as FeedbackMediaItem).postId
    }
}
