/*
 * Action payload with the ids of snippets to remove, read from "snippet_ids". It is both
 * Serializable and ActionData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class RemoveSnippetItemActionData(
    @SerializedName("snippet_ids")
    @Expose
    val snippetIds: List<String>? = null
) : Serializable, ActionData
