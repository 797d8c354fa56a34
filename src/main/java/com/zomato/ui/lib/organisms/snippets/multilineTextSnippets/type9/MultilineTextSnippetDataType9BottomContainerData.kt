/*
 * Optional footer for the type 9 snippet. It holds a separator drawn at its top and a button, and
 * Gson leaves each one null when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

data class MultilineTextSnippetDataType9BottomContainerData(
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
) : Serializable
