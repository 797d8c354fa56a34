/*
 * One Gson-parsed autocomplete entry. It holds display texts, a keyword and an optional limit,
 * plus click actions exposed through ClickActionProvider and ActionableSnippet and tracking fields
 * from BaseTrackingData.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ActionableSnippet
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * As a data class, its equals, hashCode and copy cover only these six constructor properties, not
 * inherited tracking state. All six default to null, which gives it a no-arg constructor.
 */
data class SearchAutoCompleteData(
    @SerializedName("search_text")
    @Expose
    val searchText: TextData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("keyword")
    @Expose
    val keyword: String? = null,
    @SerializedName("configurable_limit")
    @Expose
    val configurableLimit: Int? = null
): BaseTrackingData(), ClickActionProvider, ActionableSnippet
