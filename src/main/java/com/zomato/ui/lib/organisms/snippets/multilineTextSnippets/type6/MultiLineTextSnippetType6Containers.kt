package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import java.io.Serializable

/**
 * The expandable middle part of a type 6 snippet: a title with an end icon, and the rows shown
 * when expanded (isExpanded 1 expands, any other value collapses, null always shows them).
 */
data class MidContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("end_icon") @Expose val endIcon: IconData? = null,
    @SerializedName("text_list") @Expose val textList: List<MultilineTextSnippetDataType1>? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Int? = null
) : Serializable

/**
 * The bottom strip of a type 6 snippet: a title (its suffix icon drawn beside it) on a background
 * colour.
 */
data class BottomContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
