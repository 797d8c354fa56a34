/*
 * Holds ids of the top and bottom snippets as plain strings, parsed by Gson from top_snippets and
 * bottom_snippets; a missing key leaves the list null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MenuCustomizationSnippetIds(
    @SerializedName("top_snippets") @Expose
    val topSnippets: ArrayList<String>? = null,
    @SerializedName("bottom_snippets") @Expose
    val bottomSnippets: ArrayList<String>? = null,
) : java.io.Serializable
