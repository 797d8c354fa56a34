/*
 * Reads the same top_snippets and bottom_snippets keys as MenuCustomizationSnippetIds, but Gson
 * parses each entry into a full SnippetResponseData object instead of a string id.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.util.ArrayList

class MenuCustomizationSnippetsData(
    @SerializedName("top_snippets") @Expose
    val topSnippets: ArrayList<SnippetResponseData>? = null,
    @SerializedName("bottom_snippets") @Expose
    val bottomSnippets: ArrayList<SnippetResponseData>? = null,
) : java.io.Serializable
