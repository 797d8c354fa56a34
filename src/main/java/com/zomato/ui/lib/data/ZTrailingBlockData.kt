/*
 * Gson model of a trailing block, whose title and subtitle1 ZTrailingBlock shows, along with a
 * click action, a visibility flag and tab ids.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * isVisible is the only mutable field and defaults to true; tabId holds a list of tab id strings.
 */
data class ZTrailingBlockData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("is_visible") @Expose var isVisible: Boolean = true,
    @SerializedName("tab_id") @Expose val tabId: List<String>? = null
) : BaseSnippetData(), UniversalRvData
