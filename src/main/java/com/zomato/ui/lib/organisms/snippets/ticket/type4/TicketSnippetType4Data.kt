/*
 * Holds the settings for a ticket-style list item, mapped from JSON: a separator configuration, a
 * colour for its scalloped edges and a background colour. Every field is nullable, so a missing
 * key leaves that field null.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Gson fills these fields by their serialized names. bgColor is a var, so it can be reassigned
 * after parsing.
 */
data class TicketSnippetType4Data(
    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("scallop_color_config")
    val scallopColorConfig: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : BaseSnippetData(),
    DecorationMarker,
    UniversalRvData,
    BgColorAware
