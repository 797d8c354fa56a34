/*
 * Gathers in one place the eleven snippet renderers that the review list uses, building them on
 * demand from the list's interaction handler.
 */
package com.library.zomato.ordering.review

import com.library.zomato.ordering.feed.snippet.viewrenderer.DishRatingRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType11Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType12Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType13Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType3Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType4Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType9Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.HorizontalButtonsRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.HorizontalTagsRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.ImageCollageRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.TruncatedTextSnippetRenderer

class ReviewRendererFactory {
    companion object {
        /**
         * Each call makes new renderer instances in a new mutable ArrayList, so lists built by
         * separate calls share no renderers. Every renderer except DishRatingRenderer is handed
         * reviewInteractions, while DishRatingRenderer takes no arguments.
         */
        fun buildRenderers(reviewInteractions: ReviewListInteractions) =
            arrayListOf(
                FeedSnippetType3Renderer(reviewInteractions),
                FeedSnippetType4Renderer(reviewInteractions),
                FeedSnippetType9Renderer(reviewInteractions),
                DishRatingRenderer(),
                HorizontalButtonsRenderer(reviewInteractions),
                TruncatedTextSnippetRenderer(reviewInteractions),
                ImageCollageRenderer(reviewInteractions),
                HorizontalTagsRenderer(reviewInteractions),
                FeedSnippetType11Renderer(reviewInteractions),
                FeedSnippetType12Renderer(reviewInteractions),
                FeedSnippetType13Renderer(reviewInteractions)
            )
    }
}
