/*
 * Gson-mapped snippet whose bg_color, stroke_color and items keys fill its three fields. bgColor
 * overrides the BgColorAware member and is a var, so it can be reassigned after parsing. Every
 * field is nullable.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class EditionCardBoxModel(
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("stroke_color") @Expose val strokeColor: ColorData?,
    @SerializedName("items") @Expose val items: List<EditionCardBoxItemModel>?,
) : BaseSnippetData(), BgColorAware
