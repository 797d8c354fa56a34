/*
 * Gson model of the type-6 multiline text snippet, split into an optional top container, an
 * expandable MidContainer and a BottomContainer strip.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class MultiLineTextSnippetDataType6(
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("mid_container") @Expose val midContainer: MidContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null
) : BaseSnippetData(), UniversalRvData
