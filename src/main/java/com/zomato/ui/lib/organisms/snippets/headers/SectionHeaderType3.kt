/*
 * Gson model for a section header with a title, a subtitle and a line color, shown as a list row.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is a var, so values can change after parsing. title and subtitle have no defaults,
 * so Kotlin callers must pass them, even if null.
 */
data class SectionHeaderType3(
    @Expose
    @SerializedName("title")
    var title: TextData?,

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData?,

    @Expose
    @SerializedName("line_color")
    var lineColor: ColorData? = null

) : BaseSnippetData(), UniversalRvData
