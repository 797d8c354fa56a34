/*
 * Gson type token for SnippetResponseData, used to parse TAB_DATA section data.
 */
package com.application.zomato.review.display.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.snippets.SnippetResponseData

class SnippetResponseType : TypeToken<SnippetResponseData>()
