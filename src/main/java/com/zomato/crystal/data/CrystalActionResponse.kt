/*
 * Gson-mapped wrapper that reads a JSON "items" array into a list of snippet response objects.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use. A
 * missing "items" key leaves the list null, not empty.
 */
data class CrystalActionResponse(
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null
) : Serializable
