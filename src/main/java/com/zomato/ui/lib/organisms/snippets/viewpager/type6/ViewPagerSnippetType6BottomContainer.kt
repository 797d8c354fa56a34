/*
 * Models the Gson-mapped bottom section of a type-6 pager snippet: an optional title, subtitle and
 * button, plus separators above and below. Every field is nullable and defaults to null, so a
 * missing JSON key leaves the field null. The class implements Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

class ViewPagerSnippetType6BottomContainer constructor(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("top_separator")
    val topSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,
) : Serializable {
}
