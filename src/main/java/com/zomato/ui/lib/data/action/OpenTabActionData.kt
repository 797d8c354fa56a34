/*
 * Tab-opening action payload whose title and cache key fulfil HasRightButton and CacheKeyProvider,
 * read by Gson alongside a post body and a search-text flag.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.CacheKeyProvider
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Open for subclassing; disableSearchTextOnTabSwitch defaults to false but, being Boolean?, can
 * still be null.
 */
open class OpenTabActionData(
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("disable_search_text_on_tab_switch")
    @Expose
    val disableSearchTextOnTabSwitch: Boolean? = false,
    @SerializedName("tabs_body_akamai_cache_key")
    @Expose
    override val cacheKey: String? = null
) : HasRightButton, ActionData, CacheKeyProvider
