/*
 * Subclassing TypeToken lets Gson see ImageCollageSnippetData as the target Type.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData

class ImageCollageSnippetDataTypeToken : TypeToken<ImageCollageSnippetData>()
