/*
 * Describes a saving snippet as the server sends it: a top and a bottom container, each with its
 * own texts and background colour, and one border colour for the whole snippet.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * All three parts are optional, and a key missing from the JSON leaves its property null.
 */
data class SavingSnippetDataType1(
    @SerializedName("top_container") @Expose val topContainer: SavingSnippetTopContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: SavingSnippetBottomContainer? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData
