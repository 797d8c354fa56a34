/*
 * Extends the type-1 animated snippet data with an optional ZPayDiningStatusPageHeader, which Gson
 * reads from the header key.
 */
package com.application.zomato.zomatoPayV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.AnimatedSnippetDataType1

data class ZPayDiningStatusAnimatedView(
    @SerializedName("header")
    @Expose
    val header: ZPayDiningStatusPageHeader? = null
) : AnimatedSnippetDataType1()
