/*
 * Records FeedSnippetType9Data as the Type that Gson should produce.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data

class FeedSnippetType9DataTypeToken : TypeToken<FeedSnippetType9Data>()
