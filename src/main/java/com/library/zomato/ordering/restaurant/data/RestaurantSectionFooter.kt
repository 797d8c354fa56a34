/*
 * Gson-mapped section footer with a snippet config and a button. Since both default to null,
 * Kotlin also emits a no-argument constructor.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

data class RestaurantSectionFooter(
        @SerializedName("snippet_config")
        @Expose
        var snippetConfig: SnippetConfig? = null,

        @SerializedName("button")
        @Expose
        var button: RestaurantSectionFooterItem? = null
) : Serializable
