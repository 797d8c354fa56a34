/*
 * Carries the type 9 snippet data for a holder; it stays null until assigned.
 */
package com.library.zomato.ordering.feed.snippet.viewholder.viewmodel

import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data

class FeedSnippetType9ViewModel {

    @kotlin.jvm.JvmField
    var type9Data: FeedSnippetType9Data? = null

}
