/*
 * Links a snippet id to its list of StateStatus entries. Both are null when the JSON omits them.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InteractiveSnippetStateData(
    @SerializedName("snippet_id") @Expose val snippetId: String? = null,
    @SerializedName("state_status") @Expose val stateStatus : ArrayList<StateStatus>? = null
) : Serializable
