/*
 * Footer model read by Gson. Because it is Serializable, any non-null action and snippetConfig
 * values must also be Serializable for Java serialization to succeed.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

data class Footer(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("action") val action: FooterAction? = null,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null
): Serializable
