/*
 * Gson reads the row's data from the "separator" key. Its single config supplies both the title
 * text and the separator style.
 */
package com.zomato.ui.lib.organisms.separator.textseparator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZSeparatorWithTextData(
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator?
) : UniversalRvData
