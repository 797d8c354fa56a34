/*
 * An action payload that carries snippet items from the "items" key. items is null when that key
 * is missing.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

data class UpdateCrystalSnippetActionData(
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null
) : CrystalActionData
