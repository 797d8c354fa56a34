/*
 * Gson model for the type 9 multiline snippet. It holds an optional header, an optional list of
 * items of the same image-text type, a background color and an optional bottom container. It takes
 * part in recycler lists through UniversalRvData and exposes its color through BgColorAware.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22

/**
 * bgColor is the only field without a default, so Kotlin callers must pass it explicitly, even if
 * only as null.
 */
data class MultilineTextSnippetDataType9(
    @SerializedName("top_container") @Expose val topContainer: V3ImageTextSnippetDataType22? = null,
    @SerializedName("items") @Expose val items: List<V3ImageTextSnippetDataType22>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("bottom_container") @Expose val bottomContainer: MultilineTextSnippetDataType9BottomContainerData? = null,
) : BaseSnippetData(),
    UniversalRvData,
    RvMarker,
    BgColorAware
