/*
 * Snippet response subtype whose Gson parsing the annotation routes to
 * GamificationSnippetJsonDeserializer.
 */
package com.zomato.gamification

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.lib.snippets.SnippetResponseData

@JsonAdapter(GamificationSnippetJsonDeserializer::class)
class GamificationSnippetResponseData : SnippetResponseData()
