/*
 * Keeps the person data bound to one follow card and turns it into the subtitle line;
 * FeedSnippetType1Renderer sets personData before it calls buildSubtitle.
 */
package com.library.zomato.ordering.feed.snippet.viewholder.viewmodel

import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData

class FeedPersonViewModel {

    @kotlin.jvm.JvmField
    var personData: FeedPersonSnippetData? = null

    // Uses the subtitle text when present, otherwise joins the horizontal subtitles with ", "
    fun buildSubtitle(): String {
        personData?.subtitleData?.text?.let { if (it.isNotBlank()) return it }

        val items = personData?.horizontalSubtitles

        // Yields an empty string when personData or its list is null, otherwise e.g. "A, B" for
        // two items whose toString gives A and B.
        return buildString {
            if (items != null) {
                for ((index, item) in items.withIndex()) {
                    if (index > 0) append(", ")
                    append(item.toString())
                }
            }
        }
    }
}
