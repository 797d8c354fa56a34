/*
 * Models a type 9 accordion's middle row: left and right section data with an optional separator
 * config between them, each mapped by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * Both containers are vars and may be reassigned after parsing, while the separator is a val.
 */
data class AccordionSnippetDataMiddleSectionType9(
        @Expose
        @SerializedName("left_container")
        var leftContainer: AccordionSnippetDataSectionType9? = null,
        @Expose
        @SerializedName("middle_separator")
        val middleSeparator: SnippetConfigSeparator? = null,
        @Expose
        @SerializedName("right_container")
        var rightContainer: AccordionSnippetDataSectionType9? = null
) : Serializable
