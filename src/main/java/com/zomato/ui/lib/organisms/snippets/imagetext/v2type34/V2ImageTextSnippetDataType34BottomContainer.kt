/*
 * Serializable Gson model of the bottom strip of a type 34 card: a title, a background colour, a
 * click action and a separator.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Every part is optional; the top_separator key is read into bottomTopSeparator.
 */
data class V2ImageTextSnippetDataType34BottomContainer(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("top_separator") @Expose val bottomTopSeparator: SnippetConfigSeparator? = null
) : Serializable
