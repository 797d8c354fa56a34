/*
 * Gson maps a catalogue response onto this model, and the model also serves as a ZMenuItem
 * container. Only the annotated JSON keys are read. Each property defaults to null, so a key
 * missing from the payload leaves its property null rather than failing. The snippet lists arrive
 * in two groups: the top and bottom snippets.
 */
package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.DishButtonConfig
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The JSON key "bottom_snippets" fills the property named results, not a property named after the
 * key. Only errorObject and tags are var, so only they can be changed after parsing.
 */
data class CatalogueModel(
        @SerializedName("postback_params")
        @Expose
        val postBackParams: String? = null,
        @SerializedName("error_object")
        @Expose
        var errorObject: TextData? = null,
        @SerializedName("template_config")
        @Expose
        val templateConfig: List<TemplateConfig>? = null,
        @SerializedName("tags")
        @Expose
        var tags: List<FoodTag>? = null,
        @SerializedName("bottom_snippets")
        @Expose
        val results: List<SnippetResponseData>? = null,
        @SerializedName("top_snippets")
        @Expose
        val topSnippets: List<SnippetResponseData>? = null,
        @SerializedName("res_data")
        @Expose
        val resData: ResCardData? = null,
        @SerializedName("dish_button_config")
        @Expose
        val dishButtonConfig: DishButtonConfig? = null
) : ZMenuItem.Container()
