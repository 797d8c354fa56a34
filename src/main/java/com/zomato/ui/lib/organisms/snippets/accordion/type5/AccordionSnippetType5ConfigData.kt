/*
 * Extends AccordionBaseConfigData with a title read from "title" and an optional flag read from
 * "should_keep_title_on_expand". Both stay null when the key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.accordion.utils.AccordionBaseConfigData

data class AccordionSnippetType5ConfigData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("should_keep_title_on_expand") @Expose val shouldKeepTitleOnExpand : Boolean? = null,
) : AccordionBaseConfigData()
