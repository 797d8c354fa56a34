package com.library.zomato.ordering.feed.snippet.model

import androidx.annotation.Keep

/**
 * feed_snippet_type_1: a follow card (image, title, subtitles, follow toggle), the same fields as
 * FeedPersonSnippetData.
 */
@Keep
class FeedSnippetType1Data : FeedPersonSnippetData()
