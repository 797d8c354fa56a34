/*
 * Serializable ActionData carrying the list of ids from snippet_ids; a null list is distinct from
 * an empty one.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

import java.io.Serializable

data class AddSnippetItemActionData(
        @Expose @SerializedName("snippet_ids") val snippetIds : List<String>? = null) : Serializable, ActionData
