/*
 * Gson model of one timeline entry: a type string and an untyped payload.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * item is Any? and var, so readers must cast it themselves.
 */
data class TimelineItem(
    @SerializedName("item") @Expose var item: Any? = null,
    @SerializedName("type") @Expose val type: String? = null
) : BaseSnippetData(), UniversalRvData
