/*
 * Gson model of an info rail built from snippet responses, with a title, a subtitle, a background
 * colour, and separate background and footer layouts.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The Kotlin names differ from the JSON keys: headerData is read from "bg_layout" and footerData
 * from "footer_bg_layout". showcase has no SerializedName, so no JSON key is tied to it here.
 */
data class InfoRailSnippetDataType6(
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    // The rail's background and footer layouts, as SnippetItemListResponse names them.
    @SerializedName("bg_layout") @Expose val headerData: BGLayoutModel? = null,
    @SerializedName("footer_bg_layout") @Expose val footerData: BGLayoutModel? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    // The showcase the rail's type 69 cards open (set on their ShowShowcaseActionData).
    val showcase: SnippetResponseData? = null
) : BaseSnippetData(), UniversalRvData
