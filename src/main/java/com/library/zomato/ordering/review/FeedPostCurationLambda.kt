/*
 * Flattens one feed post into the ordered list of recycler-view items that render it. Any input
 * that is not FeedPostData gives an empty list. For each item, the post's ids and tracking data
 * are first copied onto the snippet, and then the snippet is turned into a row by the matching
 * FeedCurationUtil builder for its type. Output order follows the post's items, and snippets of
 * unlisted types are dropped without error.
 */
package com.library.zomato.ordering.review

import com.library.zomato.ordering.feed.data.curator.FeedCurationUtil
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.FeedPostData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType13Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import kotlin.jvm.internal.Lambda

/**
 * Declared with arity 1 because invoke takes a single argument, so the object can be passed
 * anywhere a one-argument function from Any to a list of rows is expected.
 */
internal object FeedPostCurationLambda : Lambda<List<UniversalRvData>>(1), Function1<Any, List<UniversalRvData>> {
    /**
     * Takes Any rather than FeedPostData so that callers can hand it any snippet, and a mismatched
     * type returns an empty list instead of failing.
     */
    override fun invoke(snippetData: Any): List<UniversalRvData> {
        if (snippetData !is FeedPostData) return emptyList()
        val curatedRvData = mutableListOf<UniversalRvData>()
        // When items is null the loop below never runs and an empty list is returned.
        val dataList = snippetData.items

        dataList?.forEach {
            // Hand the post's identifiers and tracking data on to each snippet before curating it
            (it.snippetData as? BaseSnippetData2)?.let { postItem ->
                postItem.postId = snippetData.postId
                postItem.reviewId = snippetData.reviewId
                postItem.feedPostTrackingDataList = snippetData.trackingDataList
                postItem.resId = snippetData.resId
                postItem.experienceId = snippetData.experienceId
            }
            (it.snippetData as? BaseTrackingData)?.extractAndSaveBaseTrackingData(snippetData)
            // Each listed type adds exactly one row, except the separator. For example, items of
            // [section header, type 3, some other type] yield two rows, in that order.
            when (val data = it.snippetData) {
                is FeedSnippetType3Data -> curatedRvData.add(FeedCurationUtil.createFeedType3Data(data))

                is FeedSnippetType4Data -> curatedRvData.add(FeedCurationUtil.createFeedType4Data(data))

                is FeedSnippetType9Data -> curatedRvData.add(FeedCurationUtil.createFeedType9Data(data))

                is FeedSnippetType11Data -> curatedRvData.add(FeedCurationUtil.createFeedType11Data(data))

                is SectionHeaderData -> curatedRvData.add(FeedCurationUtil.createSectionHeaderData(data))

                is FeedSnippetType12Data -> curatedRvData.add(FeedCurationUtil.createFeedType12Data(data))

                is FeedSnippetType13Data -> curatedRvData.add(FeedCurationUtil.createFeedType13Data(data))

                is TruncatedTextSnippetData -> curatedRvData.add(FeedCurationUtil.createTruncatedTextSnippetData(data))

                is HorizontalButtonsSnippetData -> curatedRvData.add(FeedCurationUtil.createHorizontalButtonsSnippetData(data))

                is ImageCollageSnippetData -> curatedRvData.add(FeedCurationUtil.createImageCollageSnippetData(data))

                is SnippetConfigSeparator -> FeedCurationUtil.createSnippetConfigSeparatorData(data)?.let {
                    // The separator builder can return null, and then no row is added for that
                    // item.
                    curatedRvData.add(it)
                }

                is TextSnippetType1Data -> curatedRvData.add(FeedCurationUtil.createZTextViewItemRendererData(data.titleData))
            }
        }

        // The mutable list is returned directly under the read-only List type.
        return curatedRvData
    }
}
